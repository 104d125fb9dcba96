/*
 * Holds a debug switch fixed at false and two tag strings fixed at null, all as constants.
 */
package app.core;

public final class LogTags {

    public static final boolean debugEnabled = false;
    public static final String tagPrefix = null;
    public static final String tagSuffix = null;
}
