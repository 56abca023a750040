// Stand-in for the mobile ads SDK's fallback loader placeholder (no ad network here).
package h5;

/** Placeholder passed to the fallback binder. */
public class w2_2 {

    public w2_2() {
    }
}
