// Stand-in for the mobile ads SDK's user-earned-reward listener (no ad network here).
package z4;

/** Told when the user earns a reward. */
public interface m_2 {

    void i(g9.c_2 reward);
}
