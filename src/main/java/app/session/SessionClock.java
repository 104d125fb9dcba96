/*
 * Keeps one lazily created shared instance whose startTime field starts at zero until a caller
 * sets it.
 */
package app.session;

public class SessionClock {
    public static SessionClock instance;
    public long startTime = 0L;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SessionClock getInstance() {
        SessionClock i = instance;
        if (i == null) {
            SessionClock sessionClock = new SessionClock();
            instance = sessionClock;
            return sessionClock;
        }
        return i;
    }
}
