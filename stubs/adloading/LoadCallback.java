// Stand-in for the reward ad SDK's load callback (no ad network here).
package adloading;

import adcore.LoadError;

/** Told how an ad load went. */
public abstract class LoadCallback {

    public LoadCallback() {
    }

    public abstract void onFailed(LoadError error);

    public abstract void onLoaded(Object ad);
}
