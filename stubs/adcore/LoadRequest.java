// Stand-in for the reward ad SDK's load request (no ad network here).
package adcore;

/** An ad request; carries nothing here. */
public class LoadRequest {

    public LoadRequest(Builder builder) {
    }

    /** Builder for {@link LoadRequest}. */
    public static class Builder {

        public Builder() {
        }
    }
}
