package app.resources6.res;

import org.telrorix.w.R;

/** The exit notice's layout (app.ui.timer.ExitNoticeWorker). */
public final class LayoutRes {
    public static final int exitDialog = R.layout.exit_notice_dialog;
}
