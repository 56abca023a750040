// Stand-in for the store's review-manager factory.
package a1;

import android.content.Context;

import h8.e_2;

public final class a_2 {
    public static e_2 g(Context context) {
        return new e_2();
    }
}
