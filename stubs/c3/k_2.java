// Stand-in for the HTTP request library's factory of the shared request queue.
package c3;

import android.content.Context;

import b3.r_2;

public class k_2 {
    private static r_2 queue;

    /** Returns the one shared request queue. */
    public static synchronized r_2 a(Context context) {
        if (queue == null) {
            queue = new r_2();
        }
        return queue;
    }
}
