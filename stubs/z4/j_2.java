// Stand-in for the mobile ads SDK's load error (no ad network here).
package z4;

/** Describes why an ad failed to load. */
public class j_2 {

    /** Error message. */
    public final String b;

    public j_2(String message) {
        this.b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
