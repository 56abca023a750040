// Stand-in for the store library's task: it is already finished and reports to each listener
// on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task implements TaskResult {
    private final boolean successful;
    private final Object result;

    public Task(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public Task addCompleteListener(TaskCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReviewTaskComplete(this));
        return this;
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public Object getResult() {
        // Returns the stored result even when the task failed, whereas the Play task's getResult
        // throws in that case.
        return result;
    }
}
