// Stand-in for the store library's task completion listener.
package tasks;

public interface TaskCompleteListener {
    void onReviewTaskComplete(TaskResult task);
}
