// Stand-in for the reward ad SDK's full-screen content callback (no ad network here).
package adcore;

/** Told about full-screen ad content; does nothing unless overridden. */
public abstract class ContentCallback {

    /** The full-screen ad was dismissed. */
    public void onDismissed() {
    }
}
