/*
 * The restart goes through the single shared StartVpnTask.instance, so every caller reuses the
 * same start logic and its state instead of building a new task.
 */
package actions;

import app.listeners.StartVpnTask;

/**
 * After the connection check passed and the V2Ray engine was stopped, starts it again; its start
 * event then completes the connection (MainActivity.VpnStateCallback).
 */
public final class HydraConnectedAction implements Runnable {
    public final Object target;
    public final int kind;

    public HydraConnectedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        StartVpnTask.instance.run();
    }
}
