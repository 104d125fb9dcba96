package app.core.di.components;

/**
 * The account module.
 * A DI component, looked up through ComponentRegistry.
 */
public interface AccountManager {
    void showApproveDialog();
}
