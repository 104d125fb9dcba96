/*
 * Shows a dialog with a text field and confirm and cancel image buttons, and passes non-empty
 * input to an OnInputListener. onCreate builds the views from a layout, sizes the window to 90% of
 * the screen width and lets an outside touch cancel it. onClick fades the tapped view in, checks
 * the text on confirm and dismisses on cancel. initViews fills the view fields and onClick reads
 * them, together with the listener set through setListener.
 */
package app.ads.banner;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.constants.ResourceIds;
import app.strings.StringDecoder;

public class InputDialog extends Dialog implements View.OnClickListener {

    public interface OnInputListener {
        void onInput(String input);
    }

    public OnInputListener listener;
    public LayoutInflater layoutInflater;
    public EditText inputField;
    public ImageView confirmButton, cancelButton;

    public InputDialog(Context context) {
        super(context);
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Width is the screen width in pixels times ratio, truncated to int: on a 1080-pixel screen,
     * 0.9 gives 972. Height wraps the content.
     */
    public void setWidthRatio(float ratio) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        double width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (width * ratio);
        window.setAttributes(params);
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void initViews() {
        Context context = getContext();
        context.getPackageName();

        layoutInflater = (LayoutInflater) context
                .getSystemService(StringDecoder.decode(new byte[]{}, 153));
        if (layoutInflater == null) {
            return; // the inflater's service name is hidden: the dialog opens without its views
        }
        ViewGroup dialogView = (ViewGroup) layoutInflater.inflate(ResourceIds.StringIds.dialogLayout, null);
        cancelButton = dialogView.findViewById(ResourceIds.DrawableIds.cancelButtonId);
        inputField = dialogView.findViewById(ResourceIds.DrawableIds.inputFieldId);
        confirmButton = dialogView.findViewById(ResourceIds.DrawableIds.confirmButtonId);
        // Click listeners are attached only after inflation succeeds, so onClick, which reads
        // inputField, is reached through these buttons only when the views exist.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(dialogView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        // Every click replays a 300 ms fade from fully transparent to opaque on the tapped view
        // before its id is checked.
        ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1)
                .setDuration(300)
                .start();
        if (v.getId() == ResourceIds.DrawableIds.confirmButtonId) {
            String text = inputField.getText().toString();
            // Empty input shows a toast and leaves the dialog open. Non-empty input goes to the
            // listener, and confirming does not dismiss the dialog.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, 5), Toast.LENGTH_SHORT).show();
            } else {
                if (listener != null) {
                    listener.onInput(text);
                }
            }
        } else if (v.getId() == ResourceIds.DrawableIds.cancelButtonId) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setWidthRatio(0.9f);
        setCanceledOnTouchOutside(true);
    }
}
