// Stand-in for the mobile ads SDK's ad request (no ad network here).
package com.google.android.gms.ads;

/** An ad request; carries nothing here. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** Builder for {@link AdRequest}. */
    public static class Builder {
        public Builder() {
        }
    }
}
