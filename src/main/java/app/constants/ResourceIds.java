/*
 * Collects the R ids that the CD-key dialog and the web-game page look up, sorted into small
 * nested holder classes that callers reference directly.
 */
package app.constants;

import org.telrorix.w.R;

/**
 * Resource ids of the CD-key dialog (app.ads.banner.InputDialog, res/layout/cdkey_dialog.xml) and the web-game
 * page (com.elrivex.WebViewActivity, res/layout/web_game.xml).
 */
public final class ResourceIds {

    /**
     * Despite the holder's name, these are layout ids: the dialog's layout and the page's layout.
     */
    public static final class StringIds {
        public static final int dialogLayout = R.layout.cdkey_dialog;
        public static final int webLayout = R.layout.web_game;
    }

    /**
     * View ids inside those two layouts: the dialog's cancel and confirm buttons and its input
     * field, then the page's web view and loading image.
     */
    public static final class DrawableIds {
        public static final int cancelButtonId = R.id.cdkey_cancel_button;
        public static final int inputFieldId = R.id.cdkey_input;
        public static final int confirmButtonId = R.id.cdkey_confirm_button;
        public static final int webView = R.id.web_game_view;
        public static final int loadingImage = R.id.web_game_loading;
    }

    public static final class Style {
        public static final int cdKeyDialogTheme = R.style.cdkey_dialog;
    }

    public static final class SlotManager {
        public static final int appIcon = R.drawable.web_game_icon;
    }
}
