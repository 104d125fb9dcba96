/*
 * Shows short toasts, either at the default position or centered with a custom view inflated from
 * a layout whose root must be a TextView.
 */
package app.core.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    public static Toast showCenteredToast(Activity activity, String message) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = activity.getLayoutInflater();
        // With no parent, layout parameters set on the layout's root are ignored, and a root that
        // is not a TextView makes the cast throw ClassCastException.
        TextView text = (TextView) inflater.inflate(app.core.AppResources.Menu.toastLayout, null);
        text.setText(message);
        toast.setView(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
