// Stand-in for the HTTP request library's factory of the shared request queue.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
    private static RequestQueue queue;

    /** Returns the one shared request queue. */
    public static synchronized RequestQueue newRequestQueue(Context context) {
        // The library builds a new queue on each call.
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }
}
