/*
 * Runnable that, when run, asks the owner's checker to install using the owner's activity, info
 * and index.
 */
package app.update.dialog;

public class CallbackRunnable implements Runnable {

    public final UpdateDialogRunnable owner;

    public CallbackRunnable(UpdateDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.checker.runInstall(owner.activity, owner.info, owner.index);
    }
}
