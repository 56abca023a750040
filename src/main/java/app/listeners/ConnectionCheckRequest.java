package app.listeners;

import responses.CheckResponseListener;
import util.Utils;

/** Checks the connection by reaching the backend; the response listener hears of success. */
public final class ConnectionCheckRequest extends b3.o_2 {
    public final CheckResponseListener responseListener;

    public ConnectionCheckRequest(CheckResponseListener responseListener, ConnectionCheckErrorListener errorListener) {
        super(Utils.getBackendUrl(), errorListener);
        this.responseListener = responseListener;
    }

    @Override
    public final void deliverResponse(String response) {
        responseListener.a();
    }
}
