/*
 * Binds the notice window's layout, close button and message text to the generated R ids of the
 * app, grouped as layout and view constants.
 */
package sdk.base.app.main;

import org.telrorix.w.R;

/**
 * Resource ids of the notice window (com.selnedor.NoticeActivity, res/layout/activity_notice.xml).
 */
public final class ResourceIds {

    public static final class LayoutIds {
        public static final int activity_notice = R.layout.activity_notice;
    }

    public static final class ViewIds {
        public static final int btn_close = R.id.btn_close;
        public static final int tv_message = R.id.tv_message;
    }
}
