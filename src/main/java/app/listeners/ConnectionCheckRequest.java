/*
 * A Volley request to the backend address. Failures go to the error listener passed to the super
 * constructor. On success, deliverResponse drops the body and only signals the
 * CheckResponseListener, so reaching the backend at all is the test.
 */
package app.listeners;

import com.android.volley.Request;

import responses.CheckResponseListener;
import util.Utils;

/** Checks the connection by reaching the backend; the response listener hears of success. */
public final class ConnectionCheckRequest extends Request {
    public final CheckResponseListener responseListener;

    public ConnectionCheckRequest(CheckResponseListener responseListener, ConnectionCheckErrorListener errorListener) {
        super(Utils.getBackendUrl(), errorListener);
        this.responseListener = responseListener;
    }

    @Override
    public final void deliverResponse(String response) {
        responseListener.onResponse();
    }
}
