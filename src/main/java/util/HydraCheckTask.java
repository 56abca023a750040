/*
 * Singleton Runnable that calls checkConnectify with the application context, so it can be posted
 * without any activity.
 */
package util;

import de.telsalia.free.App;

/** Asks the V2Ray engine to check the connection; it answers with state 61 or 62. */
public final class HydraCheckTask implements Runnable {
    public static final HydraCheckTask INSTANCE = new HydraCheckTask();

    @Override
    public void run() {
        Utils.v2rayManager.checkConnectify(App.instance);
    }
}
