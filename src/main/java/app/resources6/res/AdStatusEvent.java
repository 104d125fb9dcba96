package app.resources6.res;

import org.telrorix.w.R;

/** The exit notice's dialog theme (app.ui.timer.ExitNoticeWorker). */
public final class AdStatusEvent {
    public static final int dialogTheme = R.style.exit_notice_dialog;
}
