// Stand-in for the mobile ads SDK's reward holder (no ad network here).
package g9;

import l6.g60;

/** Holds an earned reward item. */
public class c_2 {

    /** The reward item (an {@link g60}). */
    public final Object a;

    public c_2(g60 reward) {
        this.a = reward;
    }
}
