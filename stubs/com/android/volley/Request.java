// Stand-in for the HTTP request library's GET request with a text response.
package com.android.volley;

public abstract class Request {
    public final String url;
    public final Response.ErrorListener errorListener;

    protected Request(String url, Response.ErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Called on the main thread with the response body. */
    public abstract void deliverResponse(String response);
}
