package ads.util.log;

/**
 * Container to hold a log message.
 *
 */
public class LogMessage {
    public String message = null;

    /**
     * Constructor, which initializes with the message String.
     *
     * @param message The message String to log.
     */
    public LogMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSource() {
        // Always returns this fixed string, whatever the message holds.
        return "AcmeMedia";
    }
}
