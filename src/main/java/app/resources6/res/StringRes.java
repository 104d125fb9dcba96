package app.resources6.res;

import org.telrorix.w.R;

/** The exit notice's text (app.ui.timer.ExitNoticeWorker). */
public final class StringRes {
    public static final int noticeText = R.string.exit_notice_text;
}
