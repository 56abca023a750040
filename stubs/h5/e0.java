// Stand-in for the mobile ads SDK's ad loader binder (no ad network here).
package h5;

import l6.o30;

/** What an ad loader needs: the unit id and the listeners to notify. */
public class e0 {

    /** Ad unit id; may be empty. */
    public final String unitId;
    /** Native-ad-loaded listener; may be null. */
    public final o30 nativeListener;
    /** Ad lifecycle listener; may be null. */
    public final n3_2 adListener;

    public e0(String unitId, o30 nativeListener, n3_2 adListener) {
        this.unitId = unitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }
}
