// Stand-in for the mobile ads SDK's native-ad-loaded listener wrapper (no ad network here).
package l6;

import o5.b_2;

/** Wraps the listener told when a native ad has loaded. */
public class o30 {

    /** The wrapped listener. */
    public final b_2.c_2 a;

    public o30(b_2.c_2 listener) {
        this.a = listener;
    }
}
