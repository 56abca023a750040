// Stand-in for an outlined support-library helper that starts a StringBuilder.
package android.support.v4.media;

public final class c_2 {
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
