// Stand-in for the mobile ads SDK's logging helper (no ad network here).
package l6;

import android.util.Log;

/** Static logging helpers. */
public final class n90 {

    private static final String TAG = "Ads";

    private n90() {
    }

    /** Logs a warning. */
    public static void h(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    /** Logs an error. */
    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
