// Stand-in for the image loader's thread assertion utility (inlined library internals).
package a4;

import android.os.Looper;

public final class l_2 {

    private l_2() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
