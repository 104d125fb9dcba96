/*
 * The update dialog's ids are grouped into three nested holders, for its layout, its six views and
 * its style. Callers write, for example, ResourceIds.ViewIds.titleView.
 */
package app.resources.ids2;

import org.telrorix.w.R;

/**
 * Resource ids of the built-in update dialog (res/layout/update_dialog.xml).
 */
public final class ResourceIds {

    public static final class LayoutIds {
        public static final int updateDialog = R.layout.update_dialog;
    }

    public static final class ViewIds {
        public static final int appIcon = R.id.update_app_icon;
        public static final int titleView = R.id.update_title;
        public static final int messageView = R.id.update_message;
        public static final int confirmView = R.id.update_confirm;
        public static final int cancelView = R.id.update_cancel;
        /**
         * Of the six view ids, only this one names a progress bar.
         */
        public static final int progressBar = R.id.update_progress;
    }

    /**
     * This holder keeps only the style the dialog is themed with.
     */
    public static final class ResourceIdTable {
        public static final int dialogStyle = R.style.update_dialog;
    }
}
