// Stand-in for the mobile ads SDK's ad listener wrapper (no ad network here).
package h5;

import z4.c_2;

/** Wraps an ad lifecycle listener. */
public class n3_2 {

    /** The wrapped listener. */
    public final c_2 a;

    public n3_2(c_2 listener) {
        this.a = listener;
    }
}
