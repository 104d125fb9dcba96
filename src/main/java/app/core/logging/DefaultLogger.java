/*
 * Prints log lines to the Android log under a tag made by prepending tagPrefix to the caller's
 * tag. A line is written when the logger is enabled or when Android reports the prefix tag
 * loggable at that priority; in the loggable case the message also gets the calling class, method
 * and line in front.
 */
package app.core.logging;

import android.util.Log;

import app.strings.StringDecoder;
import app.strings.StringTable;

public class DefaultLogger implements LogPrinter {
    public boolean enabled = true;
    public String tagPrefix = StringTable.decode(new byte[]{}, 196);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void println(int priority, String tag, String msg, Throwable tr) {
        // Loggability is checked for the prefix alone, not for the combined tag used when
        // printing.
        boolean isLoggable = Log.isLoggable(tagPrefix, priority);
        if (!(enabled || isLoggable)) return;
        if (isLoggable) {
            // Prefix the message with the caller's class, method and line.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            int lineNumber = stackTraceElement.getLineNumber();
            // the separator is a hidden string: an empty one matches past the name's end, which leaves no class name
            int i = className.lastIndexOf(StringTable.decode(new byte[]{}, 1)) + 1;
            msg = className.substring(Math.min(i, className.length())) + StringDecoder.decode(new byte[]{-92}, 251) + methodName + StringTable.decode(new byte[]{}, 201) + lineNumber + StringDecoder.decode(new byte[]{-13}, 211) + msg;
        }
        tag = tagPrefix + tag;
        switch (priority) {
            case VERBOSE:
                Log.v(tag, msg, tr);
                break;
            case DEBUG:
                Log.d(tag, msg, tr);
                break;
            case INFO:
                Log.i(tag, msg, tr);
                break;
            case WARN:
                Log.w(tag, msg, tr);
                break;
            case ERROR:
                Log.e(tag, msg, tr);
                break;
            // ASSERT and any other priority go to Log.i, and the throwable is not passed on.
            default:
                Log.i(tag, msg);
        }
    }
}
