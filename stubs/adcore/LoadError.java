// Stand-in for the reward ad SDK's load error (no ad network here).
package adcore;

/** Describes why an ad failed to load. */
public class LoadError {

    public final String message;

    public LoadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
