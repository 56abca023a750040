// Stand-in for the mobile ads SDK's ad request (no ad network here).
package z4;

/** An ad request; carries nothing here. */
public class e_2 {

    public e_2(a_2 builder) {
    }

    /** Builder for {@link e_2}. */
    public static class a_2 {

        public a_2() {
        }
    }
}
