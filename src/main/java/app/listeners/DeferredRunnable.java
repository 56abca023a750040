/*
 * Runnable whose action is picked by kind: 0 refreshes the VPN status on a MainActivity, and any
 * other value shows the disconnected state through a VpnStateCallback's outer activity.
 */
package app.listeners;

import de.telsalia.free.activity.MainActivity;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object instance, int typeId) {
        kind = typeId;
        target = instance;
    }

    @Override
    public final void run() {
        // Each branch casts target, so a target that does not match its kind throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ((MainActivity) target).refreshVpnStatus();
                break;
            }
            default: {
                ((MainActivity.VpnStateCallback) target).outer.showDisconnectedState();
                break;
            }
        }
    }
}
