/*
 * Base class for work units: run calls onStart on the listener, then the subclass's doWork, then
 * onFinish.
 */
package app.executor;

public abstract class Task implements Runnable {

    public TaskListener listener;
    public int priority = 0;

    public abstract void doWork();

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void run() {
        TaskListener startListener = this.listener;
        if (startListener != null) {
            startListener.onStart(this);
        }
        doWork();
        // The listener is read again here, so a listener set during doWork gets only onFinish. If
        // doWork throws, onFinish is skipped.
        TaskListener finishListener = this.listener;
        if (finishListener != null) {
            finishListener.onFinish(this);
        }
    }
}
