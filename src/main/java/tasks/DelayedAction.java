package tasks;

/** Leaves the screen it was built with. */
public final class DelayedAction implements Runnable {
    public final j.h_2 target;
    public final int kind;

    public DelayedAction(j.h_2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.finish();
    }
}
