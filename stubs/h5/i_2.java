// Stand-in for the mobile ads SDK's ad loader builder factory (no ad network here).
package h5;

import android.content.Context;

import l6.o30;
import l6.x00;

/** Makes a loader builder for one ad unit id. */
public class i_2 {

    private final String adUnitId;

    public i_2(m_2 clientApi, Context context, String adUnitId, x00 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Returns a new {@link f0} for this unit id. */
    public Object d(Context context, boolean b) {
        return new Builder(adUnitId);
    }

    private static final class Builder implements f0 {

        private final String unitId;
        private o30 nativeListener;
        private n3_2 adListener;

        Builder(String unitId) {
            this.unitId = unitId;
        }

        @Override
        public void l3(o30 nativeListener) {
            this.nativeListener = nativeListener;
        }

        @Override
        public void o2(n3_2 adListener) {
            this.adListener = adListener;
        }

        @Override
        public e0 a() {
            return new e0(unitId, nativeListener, adListener);
        }
    }
}
