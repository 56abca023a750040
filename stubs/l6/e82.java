// Stand-in for the mobile ads SDK's string helper (no ad network here).
package l6;

/** String helper. */
public final class e82 {

    private e82() {
    }

    /** Here simply returns its argument unchanged. */
    public static String a(String s) {
        return s;
    }
}
