// Stand-in for the image loader's request manager (inlined library internals).
package com.bumptech.glide;

import android.content.Context;

public class k_2 {

    public final b_2 a;
    public final Context h;

    public k_2(b_2 glide, Context context) {
        this.a = glide;
        this.h = context;
    }
}
