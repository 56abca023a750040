// Stand-in for the HTTP request library's request error class.
package com.android.volley;

public class VolleyError extends Exception {
    private static final long serialVersionUID = 1L;

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
