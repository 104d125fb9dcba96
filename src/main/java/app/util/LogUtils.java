package app.util;

import android.util.Log;

import app.core.logging.LogManager;

public final class LogUtils {
    /**
     * Send a {@link Log#VERBOSE} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        LogManager.getInstance().log(Log.VERBOSE,tag, msg,null);
    }


    /**
     * Send a {@link Log#DEBUG} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        LogManager.getInstance().log(Log.DEBUG,tag, msg,null);
    }

    /**
     * Send a {@link Log#WARN} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The throwable you would like logged.
     */
    public static void w(String tag, Throwable msg) {
        LogManager.getInstance().log(Log.WARN,tag, "",msg);
    }

    /**
     * Send a {@link Log#WARN} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like to be logged.
     */
    public static void w(String tag,String msg,Throwable throwable) {
        LogManager.getInstance().log(Log.WARN,tag,msg,throwable);
    }

    /**
     * Send a {@link Log#DEBUG} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag,String msg,Throwable throwable) {
        LogManager.getInstance().log(Log.DEBUG,tag,msg,throwable);
    }

	/**
	 * debug日志
	 */
	public static void debug(String tag, String msg){
		LogManager.getInstance().log(Log.DEBUG, tag, msg, null);
	}

    /**
     * debug日志
     *
     */
    public static void debugMessage(String tag, String msg) {
        LogManager.getInstance().log(Log.DEBUG,tag,msg,null);
    }

    /**
     * debug日志
     *
     */
    public static void debugThrowable(String tag, String msg, Throwable throwable) {
        LogManager.getInstance().log(Log.DEBUG,tag,msg,throwable);
    }

    /**
     * verbose日志
     */
    public static void vThrowable(String tag, String msg, Throwable throwable) {
        LogManager.getInstance().log(Log.VERBOSE,tag,msg,throwable);
    }


    /**
     * warn日志
     */
    public static void w(String tag, String msg) {
        LogManager.getInstance().log(Log.WARN,tag,msg,null);
    }

    /**
     * debug日志
     */
    public static void dThrowable(String tag, String msg, Throwable throwable) {
        LogManager.getInstance().log(Log.DEBUG,tag,msg,throwable);
    }

    /**
     * info日志
     */
    public static void i(String tag, String msg) {
        LogManager.getInstance().log(Log.INFO, tag, msg, null);
    }

    /**
     * error日志
     */
    public static void error(String tag, String msg) {
        LogManager.getInstance().log(Log.ERROR, tag, msg, null);
    }

    /**
     * error日志, the message standing as its tag
     */
    public static void error(String msg, Throwable throwable) {
        LogManager.getInstance().log(Log.ERROR, msg, "", throwable);
    }
}
