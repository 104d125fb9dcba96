/*
 * Keeps at most one progress dialog in a static field. showDialog creates and shows a dialog only
 * when the field is empty and otherwise reuses the stored one, updating the message when one is
 * given; dismissDialog closes it and clears the field so the next call builds a new one.
 */
package app.core.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import app.strings.StringTable;

public class ProgressDialogUtil {
    public static ProgressDialog dialog;

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void setMessage(ProgressDialog dialog, CharSequence charSequence) {
        if (charSequence != null)
            dialog.setMessage(charSequence);
    }

    public static ProgressDialog createDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside does not close the dialog, but the back key still cancels it.
        dialog.setCancelable(true);
        dialog.setMessage(StringTable.decode(new byte[]{}, 19));
        return dialog;
    }

    public static void showDialog(Activity activity, CharSequence charSequence) {
        if (dialog == null) {
            ProgressDialog dialog = createDialog(activity);
            ProgressDialogUtil.dialog = dialog;
            dialog.show();
        }
        setMessage(dialog, charSequence);
    }

    public static void showDialog(Activity activity) {
        showDialog(activity, null);
    }
}
