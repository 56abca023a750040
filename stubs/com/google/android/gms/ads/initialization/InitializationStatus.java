// Stand-in for the mobile ads SDK's initialization status (no ad network here).
package com.google.android.gms.ads.initialization;

/** Initialization status. */
public class InitializationStatus {

    private final String description;

    public InitializationStatus(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
