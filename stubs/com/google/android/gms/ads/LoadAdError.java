// Stand-in for the mobile ads SDK's load error (no ad network here).
package com.google.android.gms.ads;

/** Describes why an ad failed to load. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    /** Error message. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Just the message; the SDK prints JSON with the code.
        return message;
    }
}
