package app.resources.ids;

import org.telrorix.w.R;

/** The style of the spending-limit dialog (app.ui.dialog2.QuotaLimiter). */
public final class StyleIds {
    public static final int dialogTheme = R.style.pay_dialog;
}
