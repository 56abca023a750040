/*
 * Runnable that finishes the activity it holds, for posting through a Handler so that a screen
 * closes later. Every kind value behaves the same.
 */
package tasks;

import androidx.appcompat.app.AppCompatActivity;

/** Leaves the screen it was built with. */
public final class DelayedAction implements Runnable {
    public final AppCompatActivity target;
    public final int kind;

    public DelayedAction(AppCompatActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.finish();
    }
}
