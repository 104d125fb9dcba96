package app.resources.ids;

import android.util.Log;

import app.event.track.session.AdEvent;

/**
 * Stand-in for the report cycle of the session-analytics SDK that com.talmetec.plugin.AnalyticsPlugin wraps (it
 * can't be had): it takes the sessions dispatched so far and logs them as reported under the tag "SessionSdk";
 * nothing is sent.
 */
public class ReportScheduler {

    public void runReportCycle() {
        int sessions;
        int events = 0;
        synchronized (AdEvent.dispatched) {
            sessions = AdEvent.dispatched.size();
            for (AdEvent.Session session : AdEvent.dispatched) {
                events += session.events.size();
            }
            AdEvent.dispatched.clear();
        }
        Log.d(AdEvent.TAG, "report cycle: " + sessions + " sessions, " + events + " events");
    }
}
