package app.prompt;

import java.util.Calendar;

/**
 * The play-time windows of the rules for minors that PromptManager applies: play is allowed from 8:00 to 22:00
 * (isWorkingHour), and a day off (Saturday, Sunday) allows the longer daily time (isHoliday).
 */
public class TimeWindowChecker {

    public static final int START_HOUR = 8;
    public static final int END_HOUR = 22;

    public static TimeWindowChecker instance;

    public static synchronized TimeWindowChecker getInstance() {
        if (instance == null) {
            instance = new TimeWindowChecker();
        }
        return instance;
    }

    public Calendar now() {
        return Calendar.getInstance();
    }

    public boolean isWorkingHour() {
        int hour = now().get(Calendar.HOUR_OF_DAY);
        return hour >= START_HOUR && hour < END_HOUR;
    }

    public boolean isHoliday() {
        int day = now().get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }
}
