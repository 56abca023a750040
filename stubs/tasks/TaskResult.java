// Stand-in for the store library's finished task.
package tasks;

public interface TaskResult {
    boolean isSuccessful();

    Object getResult();
}
