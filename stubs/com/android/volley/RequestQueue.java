// Stand-in for the HTTP request library's request queue.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    /**
     * One fixed timeout for both connect and read, with no retry; the library takes both from each
     * request's retry policy.
     */
    private static final int TIMEOUT_MS = 5000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "request-queue");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the GET in the background and reports the result on the main thread. */
    public <T extends Request> T add(T request) {
        EXECUTOR.execute(() -> run(request));
        return request;
    }

    private static void run(Request request) {
        String body;
        try {
            body = fetch(request.url);
        } catch (Exception e) {
            // Every failure arrives as a plain VolleyError; the library reports timeouts, lost
            // connections and bad statuses as its own subclasses.
            VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
            if (request.errorListener != null) {
                post(() -> request.errorListener.onErrorResponse(error));
            }
            return;
        }
        post(() -> request.deliverResponse(body));
    }

    private static String fetch(String url) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return read(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
