// Stand-in for the HTTP request library's holder of the response and error listener interfaces.
package com.android.volley;

public class Response {

    /** Told when a request's response was handled. */
    public interface Listener {
        /**
         * Takes no response, unlike the library's generic listener.
         */
        void onResponse();
    }

    /** Told when a request fails. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
