// Stand-in for the mobile ads SDK's initialization entry point (no ad network here).
package c0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f5.a_2;
import f5.b_2;

/** SDK initialization. */
public final class e_2 {

    private e_2() {
    }

    /** Initialises the SDK; reports the status on the main thread. */
    public static void g(Context context, b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new a_2("initialized")));
    }
}
