// Stand-in for the mobile ads SDK's client API registry (no ad network here).
package h5;

/** Holds the shared client API handle. */
public class o_2 {

    public static final o_2 f = new o_2();

    public final m_2 b = new m_2();

    private o_2() {
    }
}
