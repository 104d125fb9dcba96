/*
 * Builds a full-screen, transparent popup dialog. Its layout and child views are looked up by
 * resource name at runtime, then sized for the current screen orientation. The constructor calls
 * initViews, which inflates the layout and finds the content panel, image, left, right and close
 * buttons and two footers. It then orders the footers from a stored preference, sizes the views
 * and installs click handlers. Those handlers read the listener fields through the static getters
 * at click time, so listeners set after construction still take effect, and the close handler also
 * dismisses the dialog after running its listener.
 */
package app.ui.dialog2.popup;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.core.ui.DensityUtil;
import app.util.LogUtils;
import app.util.PrefsHelper;

public class SlotManager extends Dialog {
    /**
     * Optional callbacks that start as null; a null one makes the matching click do nothing, apart
     * from the close handler's dismiss.
     */
    public View.OnClickListener closeClickListener;
    public View.OnClickListener rightClickListener;
    public View.OnClickListener leftClickListener;

    public ImageView closeButton;
    public LinearLayout contentLayout;
    public ImageView contentImage;
    public View leftButton;
    public View rightButton;

    public LinearLayout primaryFooter;
    public LinearLayout secondaryFooter;

    /**
     * Resource ids of the two footers, kept so they can serve as anchors in the RelativeLayout
     * rules that stack one footer below the other.
     */
    public int actionIdentifier;
    public int statusIdentifier;
    /**
     * Footer order read from preferences, with 0 as the default; only 0 and 1 change the layout,
     * and any other value keeps the inflated arrangement.
     */
    public int flagMode;

    public SlotManager(Context context) {
        super(context);
        leftClickListener = null;
        rightClickListener = null;
        closeClickListener = null;
        initViews(context);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        this.closeClickListener = listener;
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        // Hides the left button when no listener is given and shows it otherwise; the null check
        // covers the case where the layout was not found and the view was never assigned.
        if (leftButton != null) leftButton.setVisibility(listener == null? View.GONE : View.VISIBLE);
        leftClickListener = listener;
    }

    public void setRightClickListener(View.OnClickListener listener) {
        if (rightButton != null) rightButton.setVisibility(listener == null? View.GONE : View.VISIBLE);
        rightClickListener = listener;
    }

    /**
     * Does all setup only when the layout resource resolves; if getIdentifier returns 0, no view
     * field is assigned, no click handler is installed and the window keeps its default title and
     * dim settings.
     */
    public void initViews(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int layoutId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 233), packageName);
        flagMode = PrefsHelper.getInt(StringDecoder2.decode(new byte[]{}, 219), StringDecoder2.decode(new byte[]{}, 143), 0);
        if (layoutId != 0) {
            // Inflated with a null parent, so the root's own XML layout params are not applied;
            // setContentView at the end supplies MATCH_PARENT params instead.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
            Resources resources1 = context.getResources();
            String packageName1 = context.getPackageName();
            int contentLayoutId = resources1.getIdentifier(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 169), packageName1);
            Resources resources2 = context.getResources();
            String packageName2 = context.getPackageName();
            int contentImageId = resources2.getIdentifier(StringDecoder.decode(new byte[]{}, 208), StringDecoder2.decode(new byte[]{}, 121), packageName2);
            contentLayout = layout.findViewById(contentLayoutId);
            contentImage = layout.findViewById(contentImageId);
            Resources resources3 = context.getResources();
            String packageName3 = context.getPackageName();
            int leftButtonId = resources3.getIdentifier(StringDecoder2.decode(new byte[]{}, 24), StringDecoder2.decode(new byte[]{}, 49), packageName3);
            leftButton = layout.findViewById(leftButtonId);
            Resources resources4 = context.getResources();
            String packageName4 = context.getPackageName();
            int rightButtonId = resources4.getIdentifier(StringDecoder2.decode(new byte[]{}, 168), StringDecoder2.decode(new byte[]{}, 111), packageName4);
            rightButton = layout.findViewById(rightButtonId);
            Resources resources5 = context.getResources();
            String packageName5 = context.getPackageName();
            closeButton = layout.findViewById(resources5.getIdentifier(StringDecoder.decode(new byte[]{}, 116), StringDecoder2.decode(new byte[]{}, 7), packageName5));
            Resources resources6 =  this.getContext().getResources();
            String packageName6 = this.getContext().getPackageName();
            this.actionIdentifier = resources6.getIdentifier(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 185), packageName6);
            Resources resources7 =  this.getContext().getResources();
            String packageName7 = this.getContext().getPackageName();
            this.statusIdentifier = resources7.getIdentifier(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 76), packageName7);
            // The footer ids double as the rule anchors below, so in modes 0 and 1 the footer that
            // gets new params must exist in the layout, or setLayoutParams throws.
            this.primaryFooter = layout.findViewById(this.actionIdentifier);
            this.secondaryFooter = layout.findViewById(this.statusIdentifier);
            // The stored mode decides which footer is placed below the other
            if (this.flagMode == 0) {
                // Rule 3 is RelativeLayout.BELOW, and -1 and -2 are MATCH_PARENT and WRAP_CONTENT;
                // in mode 0 the secondary footer goes 20dp under the primary one at full width.
                RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(-1, -2);
                footerParams.addRule(3, this.actionIdentifier);
                footerParams.topMargin = DensityUtil.dp2px(context, 20.0F);
                this.secondaryFooter.setLayoutParams(footerParams);
            } else if (this.flagMode == 1) {
                RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(-1, -2);
                // Mode 1 reverses the order, placing the primary footer 20dp under the secondary
                // one.
                footerParams.addRule(3, this.statusIdentifier);
                footerParams.topMargin = DensityUtil.dp2px(context, 20.0F);
                this.primaryFooter.setLayoutParams(footerParams);
            }

            this.closeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Fades the close button in from fully transparent over 300 ms; the animation
                    // is started just before the dialog is dismissed below.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(SlotManager.this.closeButton, View.ALPHA, new float[]{0.0F, 1.0F});
                    animator.setDuration(300L);
                    animator.start();
                    // The listener runs before dismiss, so it is called while the dialog is still
                    // showing.
                    if (SlotManager.getCloseClickListener(SlotManager.this) != null) {
                        SlotManager.this.closeClickListener.onClick(view);
                    }

                    SlotManager.this.dismiss();
                }
            });
            this.leftButton.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    if (SlotManager.getLeftClickListener(SlotManager.this) != null) {
                        leftClickListener.onClick(view);
                    }
                }
            });
            this.rightButton.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    if (SlotManager.getRightClickListener(SlotManager.this) != null) {
                        SlotManager.this.rightClickListener.onClick(view);
                    }

                }
            });
            // Reads the default display size in pixels; comparing width with height chooses
            // between the landscape and portrait sizing below.
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            int imageHeight = DensityUtil.dp2px(context, 60.0F);
            int maxSize = DensityUtil.dp2px(context, 340.0F);
            String sizeLog = StringDecoder2.decode(new byte[]{}, 160) + maxSize + StringDecoder.decode(new byte[]{}, 174) + screenWidth + StringDecoder2.decode(new byte[]{}, 175) + screenHeight;
            LogUtils.d(StringDecoder.decode(new byte[]{}, 161), sizeLog);
            if (screenWidth > screenHeight) {
                // Landscape: size the content from the screen height, capped at maxSize
                if (maxSize <= screenHeight) {
                    screenHeight = maxSize;
                }

                // At density 2 on a 1920x1080 screen, maxSize is 680px and imageHeight is 120px,
                // so the height is capped at 680. The content then becomes 560px wide and 540px
                // tall, centred by rule 13 (CENTER_IN_PARENT), with a bottom margin of minus one
                // image height.
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(screenHeight - imageHeight, screenHeight - imageHeight - DensityUtil.dp2px(context, 10.0F));
                contentParams.bottomMargin = -1 * imageHeight;
                contentParams.addRule(13);
                contentLayout.setLayoutParams(contentParams);
                String heightLog = StringDecoder.decode(new byte[]{}, 45) + screenHeight;
                LogUtils.d(StringDecoder2.decode(new byte[]{}, 148), heightLog);
                String offsetLog = StringDecoder.decode(new byte[]{}, 159) + imageHeight;
                LogUtils.d(StringDecoder2.decode(new byte[]{}, 214), offsetLog);
                int imageMargin = DensityUtil.dp2px(context, 70.0F);
                // Width is the capped height minus 70dp on each side, which is 400px in the
                // example above. Rules 2 (ABOVE the content) and 14 (CENTER_HORIZONTAL) place the
                // image over the content, and the -34dp bottom margin makes the two overlap.
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(screenHeight - 2 * imageMargin, imageHeight);
                imageParams.bottomMargin = DensityUtil.dp2px(context, -34.0F);
                imageParams.topMargin = DensityUtil.dp2px(context, 10.0F);
                imageParams.addRule(2, contentLayoutId);
                imageParams.addRule(14);
                contentImage.setLayoutParams(imageParams);
                int closeSize = DensityUtil.dp2px(context, 40.0F);
                RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
                // Rule 1 is RIGHT_OF, so the 40dp close button sits 10dp to the right of the
                // image; only the landscape branch repositions it.
                closeParams.addRule(1, contentImageId);
                closeParams.leftMargin = DensityUtil.dp2px(context, 10.0F);
                closeParams.topMargin = DensityUtil.dp2px(context, 18.0F);
                closeButton.setLayoutParams(closeParams);
            } else {
                // Portrait: the content fills the width less 30dp on each side, with a fixed
                // height of 340dp. The image spans the width less 70dp per side and sits above the
                // content, overlapping it by 22dp.
                int contentMargin = DensityUtil.dp2px(context, 30.0F);
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, maxSize);
                contentParams.rightMargin = contentMargin;
                contentParams.leftMargin = contentMargin;
                contentParams.addRule(13);
                contentLayout.setLayoutParams(contentParams);
                int imageMargin = DensityUtil.dp2px(context, 70.0F);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-1, imageHeight);
                imageParams.rightMargin = imageMargin;
                imageParams.leftMargin = imageMargin;
                imageParams.bottomMargin = DensityUtil.dp2px(context, -22.0F);
                imageParams.addRule(2, contentLayoutId);
                imageParams.addRule(14);
                contentImage.setLayoutParams(imageParams);
            }

            // The title feature has to be requested before setContentView, or Android throws at
            // this call.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(layout, new android.widget.FrameLayout.LayoutParams(-1, -1));
            Window window = this.getWindow();
            if (window != null) {
                // Flag 2 is FLAG_DIM_BEHIND. Clearing it, setting a zero dim amount, a transparent
                // background and no decor padding leave the MATCH_PARENT window showing only the
                // inflated layout over the screen.
                window.clearFlags(2);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -1);
                window.setDimAmount(0.0F);
            }

        }
    }

    /**
     * Static accessors that return the current listener; the anonymous handlers call them at click
     * time, so a listener set or cleared after construction is honoured.
     */
    public static View.OnClickListener getCloseClickListener(SlotManager dialog) {
        return dialog.closeClickListener;
    }

    public static View.OnClickListener getLeftClickListener(SlotManager dialog) {
        return dialog.leftClickListener;
    }

    public static View.OnClickListener getRightClickListener(SlotManager dialog) {
        return dialog.rightClickListener;
    }
}
