package app.resources.ids;

import org.telrorix.w.R;

/** Views of the spending-limit dialog (app.ui.dialog2.QuotaLimiter). */
public final class ViewIds {
    public static final int tvInfo = R.id.pay_limit_info;
    public static final int tvCancel = R.id.pay_limit_cancel;
}
