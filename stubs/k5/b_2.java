// Stand-in for the mobile ads SDK's interstitial load callback (no ad network here).
package k5;

import z4.j_2;

/** Told how an interstitial load went. */
public abstract class b_2 {

    /** The ad loaded. */
    public void a(a_2 ad) {
    }

    /** The ad failed to load. */
    public void b(j_2 error) {
    }
}
