// Stand-in for the image loader's shared entry point (inlined library internals).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    private static b_2 instance;

    public final Retriever o = new Retriever(this);

    private b_2() {
    }

    /**
     * Ignores the context, unlike Glide, which initializes from it.
     */
    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public static class Retriever {

        private final b_2 glide;

        private Retriever(b_2 glide) {
            this.glide = glide;
        }

        public k_2 c(Activity activity) {
            return new k_2(glide, activity);
        }
    }
}
