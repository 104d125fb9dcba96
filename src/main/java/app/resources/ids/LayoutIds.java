package app.resources.ids;

import org.telrorix.w.R;

/** Layouts of the spending limit (app.ui.dialog2.QuotaLimiter). */
public final class LayoutIds {
    public static final int limitDialog = R.layout.pay_limit_dialog;
}
