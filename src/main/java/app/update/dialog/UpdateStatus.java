/*
 * Integer codes for the parsed update type, 3 marking the silent path.
 */
package app.update.dialog;

public final class UpdateStatus {
    public static final int NO_UPDATE = 0;
    public static final int FORCE_UPDATE = 1;
    public static final int OPTIONAL_UPDATE = 2;
    public static final int SILENT_UPDATE = 3;
}
