/*
 * Callbacks that Task.run makes before and after doWork, on the running thread.
 */
package app.executor;

public interface TaskListener {

    void onStart(Task task);

    void onFinish(Task task);
}
