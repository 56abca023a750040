// Stand-in for the mobile ads SDK's initialization listener (no ad network here).
package f5;

/** Told when initialization completes. */
public interface b_2 {

    void a(a_2 status);
}
