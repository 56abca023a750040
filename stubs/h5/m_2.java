// Stand-in for the mobile ads SDK's client API handle (no ad network here).
package h5;

/** Opaque client API handle. */
public class m_2 {

    public m_2() {
    }
}
