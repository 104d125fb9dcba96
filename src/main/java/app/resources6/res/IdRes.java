/*
 * The fields copy R ids, so a renamed view id breaks compilation here.
 */
package app.resources6.res;

import org.telrorix.w.R;

/** The exit notice's views (app.ui.timer.ExitNoticeWorker). */
public final class IdRes {
    public static final int textMessage = R.id.exit_notice_message;
    public static final int buttonExit = R.id.exit_notice_exit;
}
