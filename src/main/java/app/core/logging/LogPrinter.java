package app.core.logging;

import android.util.Log;

/**
 * A class that implements {@link LogPrinter} can absorb the log information and take appropriate actions.
 */
public interface LogPrinter {

    /** Priority constant for the println method; use Log.d. */
    public static final int DEBUG = Log.DEBUG;

    /** Priority constant for the println method; use Log.e. */
    public static final int ERROR = Log.ERROR;

    /** Priority constant for the println method; use Log.i. */
    public static final int INFO = Log.INFO;

    /** Priority constant for the println method. */
    public static final int ASSERT = Log.ASSERT;

    /** Priority constant for the println method. */
    public static final int VERBOSE = Log.VERBOSE;

    /** Priority constant for the println method; use Log.w. */
    public static final int WARN = Log.WARN;

    /**
     * Appropriate actions done by this method when the log is printed.
     *
     * @param priority The priority of the log
     * @param tag The tag of the log
     * @param msg The message of the log
     * @param tr The throwable messsage of the log
     */
    void println(int priority, String tag, String msg, Throwable tr);
}
