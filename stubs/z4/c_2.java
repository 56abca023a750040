// Stand-in for the mobile ads SDK's ad listener (no ad network here).
package z4;

/** Receives ad lifecycle events; every method does nothing unless overridden. */
public abstract class c_2 {

    public c_2() {
    }

    /** The ad failed to load. */
    public void c(j_2 error) {
    }

    /** Loading finished after the ad was delivered. */
    public void e() {
    }

    /** The ad was clicked (never called by this stand-in). */
    public void I() {
    }
}
