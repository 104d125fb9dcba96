package app.resources6;

/**
 * Callback for the agreement screen's result
 */
public interface ResultCallback {
  void onDenied();
  void onGranted();
}
