// Stand-in for the image loader's loader context (inlined library internals).
package com.bumptech.glide;

import android.content.Context;

public class d_2 {

    public final Object c;

    public d_2(Context context) {
        this.c = pick(context);
    }

    private static Object pick(Context context) {
        if (context == null) {
            return new Object();
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
