package app.share.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The prompt of ShareHelper.showDialog: the layout the helper names, else its content as text, under the title.
 */
public class PromptDialog extends Dialog {

    public PromptDialog(Activity activity, int layoutId, String title, String content) {
        super(activity);
        if (!TextUtils.isEmpty(title)) setTitle(title);
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            TextView text = new TextView(activity);
            text.setText(content);
            setContentView(text);
        }
    }
}
