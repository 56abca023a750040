// Stand-in for the image loader's request builder (inlined library internals).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class j_2<T> extends w3.a_2 {

    private static final String TAG = "ImageRequest";
    private static final int TIMEOUT_MS = 15000;

    public final Class<T> M;
    public final d_2 N;

    private final b_2 glide;
    private final k_2 manager;
    private String model;

    public j_2(b_2 glide, k_2 manager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.M = transcodeClass;
        this.N = new d_2(context);
    }

    public j_2<T> x(String url) {
        this.model = url;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public j_2<T> clone() {
        try {
            return (j_2<T>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ignores options and keeps no cache or lifecycle tie, unlike Glide; a null URL or a failed
     * fetch or decode only logs, with no failure callback to the target.
     */
    public Object w(final x3.e_2 target, w3.a_2 options) {
        final String url = model;
        if (url == null) {
            Log.w(TAG, "No URL to load");
            return target;
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                load(url, target);
            }
        }, "image-fetch");
        worker.setDaemon(true);
        worker.start();
        return target;
    }

    private static void load(String url, final x3.e_2 target) {
        final Bitmap bitmap;
        try {
            byte[] bytes = fetch(url);
            // Always decodes a Bitmap whatever M asks for, unlike Glide's transcoding.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            Log.w(TAG, "Failed to load " + url, e);
            return;
        }
        if (bitmap == null) {
            Log.w(TAG, "Failed to decode image from " + url);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.a(bitmap);
            }
        });
    }

    private static byte[] fetch(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
