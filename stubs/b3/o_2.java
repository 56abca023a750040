// Stand-in for the HTTP request library's GET request with a text response.
package b3;

public abstract class o_2 {
    public final String url;
    public final q_2.a_2 errorListener;

    protected o_2(String url, q_2.a_2 errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Called on the main thread with the response body. */
    public abstract void deliverResponse(String response);
}
