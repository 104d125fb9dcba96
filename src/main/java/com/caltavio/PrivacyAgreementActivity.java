/*
 * Shows a privacy-terms consent screen as a centred activity sized like a dialog and reports the
 * user's answer to the callback held by SettingsHelper. onCreate sets orientation and fullscreen
 * from SplashConfig, reveals the hint lines that match the configured items, builds the agreement
 * text with clickable links and tags the buttons so one onClick switch can route them. Accepting
 * marks consent as shown and calls onGranted. Declining either goes through closeDialog, which
 * clears the mark and calls onDenied, or, for some values of getAgreementFlag, first opens a
 * confirmation dialog built by createMyDialog that can still grant, deny or return to the
 * agreement.
 */
package com.caltavio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;
import app.util.LogUtils;
import app.resources6.DrawableIds;
import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import app.resources6.StringIds;
import app.resources6.StyleIds;
import app.resources6.SettingsHelper;
import app.net.RemoteConfig;
import app.sdk.core.feature.ads.SlotManager;
import app.remote.config2.SplashConfig;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.resources.widget.SizedDialog;

import ads.status.event.AdStatusEvent;

/**
 * One onClick handles the three buttons and the age icon: buttons are told apart by the Integer
 * tag set in onCreate, and the untagged icon by its view id.
 */
public class PrivacyAgreementActivity extends AdStatusEvent implements View.OnClickListener {

    /**
     * Set to INVISIBLE while the confirmation dialog is showing, and back to VISIBLE by each
     * dialog listener that returns to the agreement.
     */
    private View rootView = null;

    private Button closeBtn;
    private Button nagativeBtn;
    private Button positiveBtn;
    private ImageView ageAppropriateTips;

    /**
     * Notice mode from SplashConfig: 1, 2 and 3 each pick an icon for the age tip, any other value
     * hides it, and the same value is later passed to getLabel when the icon is clicked.
     */
    public int flag = 0;
    /**
     * Read from the launching intent, 0 when the extra is absent, and passed to every link action.
     */
    public int companyIndex = 0;

    /**
     * Held in a field because the dialog's own listeners must call cancel on it; it is assigned
     * before show, so it is set by the time any listener can run.
     */
    private Dialog cancelDialog;

    private final String TAG = StringDecoder2.decode(new byte[]{}, 145);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The orientation is not requested on API 26-27 when targeting API 28 or higher
        if (getApplicationInfo().targetSdkVersion >= 28) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                LogUtils.d(StringDecoder2.decode(new byte[]{}, 231),
                        StringDecoder.decode(new byte[]{}, 169));
            } else {
                setRequestedOrientation(SplashConfig.getInstance().getScreenMode());
            }
        } else {
            setRequestedOrientation(SplashConfig.getInstance().getScreenMode());
        }

        // Called before super.onCreate and setContentView, so the fullscreen setup is in place
        // before the layout is attached.
        SplashConfig.getInstance().applyFullscreen(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLayout);
        rootView = findViewById(ViewIds.rootViewId);
        // Full width, height wrapped to the content and centred, so the activity sits in the
        // middle of the screen like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        TextView textHint1 = (TextView) findViewById(ViewIds.firstHint);
        TextView textHint2 = (TextView) findViewById(ViewIds.secondHint);
        TextView textHint3 = (TextView) findViewById(ViewIds.thirdHint);

        // All three hints start hidden; each item in the loop can reveal any number of them, so
        // one item containing several markers shows several lines. Note the pairing: textHint2
        // takes the hintOne strings and textHint1 the hintTwo strings.
        textHint1.setVisibility(View.GONE);
        textHint2.setVisibility(View.GONE);
        textHint3.setVisibility(View.GONE);
        String[] items = SplashConfig.getInstance().getItems();
        if(items != null && items.length>0) {
            for(int i=0;i<SplashConfig.getInstance().getItems().length;i++){
                String item = SplashConfig.getInstance().getItems()[i];
                if(item.contains(StringDecoder2.decode(new byte[]{}, 172))){
                    textHint2.setVisibility(View.VISIBLE);
                    textHint2.setText(getResources().getString(StringIds.hintOnePrefix) +
                            getResources().getString(StringIds.hintOneSuffix));
                }
                if(item.contains(StringDecoder.decode(new byte[]{}, 229))){
                    textHint1.setVisibility(View.VISIBLE);
                    textHint1.setText(getResources().getString(StringIds.hintTwoPrefix) +
                            getResources().getString(StringIds.hintTwoSuffix));
                }
                if(item.contains(StringDecoder2.decode(new byte[]{}, 235))){
                    textHint3.setVisibility(View.VISIBLE);
                    textHint3.setText(getResources().getString(StringIds.hintThreePrefix) +
                            getResources().getString(StringIds.hintThreeSuffix));
                }
            }
        }else{
            // With no items configured, only the hintOne line is shown as the default.
            textHint2.setVisibility(View.VISIBLE);
            textHint2.setText(getResources().getString(StringIds.hintOnePrefix) +
                    getResources().getString(StringIds.hintOneSuffix));
        }

        companyIndex = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, 144), 0);

        TextView agreementText = (TextView) findViewById(ViewIds.agreementText);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; variant 0 selects the
        // long text and its span positions.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(createSpannableString(0), TextView.BufferType.SPANNABLE);

        closeBtn = (Button) findViewById(ViewIds.closeButton);
        // Tags 1 (close), 3 (negative) and 2 (positive) are the case labels in onClick; the age
        // icon gets no tag, so it reaches the id check there.
        closeBtn.setTag(1);
        nagativeBtn = (Button) findViewById(ViewIds.negativeButton);
        nagativeBtn.setTag(3);
        positiveBtn = (Button) findViewById(ViewIds.positiveButton);
        positiveBtn.setTag(2);
        ageAppropriateTips = (ImageView) findViewById(ViewIds.ageTipsIcon);
        LogUtils.d(StringDecoder.decode(new byte[]{}, 74),
                StringDecoder2.decode(new byte[]{}, 59) +
                        SplashConfig.getInstance().getNoticeMode());
        flag = SplashConfig.getInstance().getNoticeMode();
        switch (flag) {
            case 3:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(DrawableIds.iconFlag3));
                break;
            case 2:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(DrawableIds.iconFlag2));
                break;
            case 1:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(DrawableIds.iconFlag1));
                break;
            default:
                ageAppropriateTips.setVisibility(View.GONE);
                break;
        }

        closeBtn.setOnClickListener(PrivacyAgreementActivity.this);
        nagativeBtn.setOnClickListener(PrivacyAgreementActivity.this);
        positiveBtn.setOnClickListener(PrivacyAgreementActivity.this);
        ageAppropriateTips.setOnClickListener(this);
        // Because getAgreementFlag maps -1 to 6, an unset config id still shows the negative
        // button; values 1 to 3 hide it.
        int agreementFlag = getAgreementFlag();
        if (agreementFlag == 4 || agreementFlag == 5 || agreementFlag == 6) {
            nagativeBtn.setVisibility(View.VISIBLE);
        } else {
            nagativeBtn.setVisibility(View.GONE);
        }

        AppUtils.setImmersiveMode(this);

        SlotManager.report(StringDecoder2.decode(new byte[]{}, 229));
    }


    /**
     * Returning false leaves touches that reach the activity unconsumed instead of handling them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * The deny path: clears the shown mark, notifies onDenied if a callback is registered, then
     * finishes; reached from the close and negative buttons and from the confirmation dialog's
     * negative button.
     */
    private void closeDialog() {
        SettingsHelper.getInstance(this).clearShown();
        if (SettingsHelper.getInstance(this).callback != null) {
            SettingsHelper.getInstance(this).callback.onDenied();
        }
        this.finish();
    }

    /**
     * Builds the agreement text with fixed character ranges: variant 0 colours and links privacy
     * [7,13), service [14,20) and tips [21,29); variant 1 uses [2,6), [7,11) and [12,18). The
     * string resources must keep their words at those offsets. The link spans are set outside the
     * try, so a text shorter than a range end makes setSpan throw. An empty footer note selects
     * the plain texts and gives two links; a filled one selects the other texts and adds a third
     * link over the tips range.
     */
    private SpannableStringBuilder createSpannableString(int flag) {
        String source = SplashConfig.getInstance().getFooterNote();
        String text = TextUtils.isEmpty(source) ? getResources().getString(StringIds.defaultTextEmpty) :
                getResources().getString(StringIds.defaultTextFilled);
        int serviceIndex = 14;
        int tipsIndex = 21;
        int tipsLength = 8;
        int linkLength = 6;
        int privacyIndex;
        // Any value other than 1 takes the default long-text positions set above.
        if (flag == 1) {
            text = TextUtils.isEmpty(source) ? getResources().getString(StringIds.shortTextEmpty) : getResources().getString(StringIds.shortTextFilled);
            privacyIndex = 2;
            tipsIndex = 12;
            serviceIndex = 7;
            tipsLength = 6;
            linkLength = 4;
        } else {
            privacyIndex = 7;
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        try {
            if (TextUtils.isEmpty(source)) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder2.decode(new byte[]{}, 206)));
                // Colour spans use SPAN_EXCLUSIVE_INCLUSIVE, so text inserted right after a link
                // would take its colour; the ClickableSpans below also set their own colour when
                // drawn.
                builder.setSpan(foregroundColorSpan, privacyIndex, privacyIndex + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 169)));
                builder.setSpan(foregroundColorSpan2, serviceIndex, serviceIndex + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 232)));
                builder.setSpan(foregroundColorSpan, privacyIndex, privacyIndex + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 189)));
                builder.setSpan(foregroundColorSpan2, serviceIndex, serviceIndex + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor(StringDecoder2.decode(new byte[]{}, 45)));
                builder.setSpan(foregroundColorSpan3, tipsIndex, tipsIndex + tipsLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } catch (RuntimeException e) {
            // the colours are hidden strings: an empty one can't be parsed, and the text keeps its own colour
        }

        ClickableSpan privacyLink = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                try {
                    ds.setColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 201)));
                } catch (RuntimeException e) {
                    // a hidden colour: the link keeps the colour super gave it
                }
                // Removes the underline that ClickableSpan draws by default, so the links are
                // marked only by colour.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(final View view) {
                // Reports the tap first, then opens the privacy page for the current companyIndex.
                SlotManager.report(StringDecoder.decode(new byte[]{}, 96));
                RemoteConfig.create().showPromoAlt(PrivacyAgreementActivity.this, companyIndex);
            }
        };
        builder.setSpan(privacyLink, privacyIndex, privacyIndex + linkLength, 0);

        ClickableSpan serviceLink = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                try {
                    ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 138)));
                } catch (RuntimeException e) {
                    // a hidden colour: the link keeps the colour super gave it
                }
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(final View view) {
                // Here the page opens before the report, the reverse order of the privacy link.
                RemoteConfig.create().showPromo(PrivacyAgreementActivity.this, companyIndex);
                SlotManager.report(StringDecoder.decode(new byte[]{}, 102));
            }
        };
        builder.setSpan(serviceLink, serviceIndex, linkLength + serviceIndex, 0);

        // Added only with a non-empty footer note, matching the third colour span set in the try
        // above; for variant 1 this covers [12,18).
        if (!TextUtils.isEmpty(source)) {
            ClickableSpan collectionLink = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    try {
                        ds.setColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 45)));
                    } catch (RuntimeException e) {
                        // a hidden colour: the link keeps the colour super gave it
                    }
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(final View view) {
                    RemoteConfig.create().showNotice(PrivacyAgreementActivity.this, companyIndex);
                    SlotManager.report(StringDecoder.decode(new byte[]{}, 205));
                }
            };
            builder.setSpan(collectionLink, tipsIndex, tipsLength + tipsIndex, 0);
        }
        return builder;
    }

    /**
     * Reads the config id and maps -1 to 6, so an unset config behaves as the strictest case.
     * Example: -1 becomes 6, the negative button is shown, close and negative both open the
     * confirmation dialog, and its negative button then denies.
     */
    private int getAgreementFlag() {
        int flag = RemoteConfig.create().getConfigId();
        if (flag == -1) {
            flag = 6;
        }
        return flag;
    }

    /**
     * The dialog's positive button grants exactly like the main positive button. Its negative
     * button denies for flags 3 and 6 and otherwise returns to the agreement. Its close icon
     * always returns to the agreement.
     */
    private void showCancelDialog(final int flag) {
        SlotManager.report(StringDecoder.decode(new byte[]{}, 9));

        cancelDialog = createMyDialog(this, "", getString(StringIds.cancelPositiveText),
                getString(StringIds.cancelNegativeText), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SlotManager.report(StringDecoder2.decode(new byte[]{}, 99));
                        cancelDialog.cancel();
                        SettingsHelper.getInstance(PrivacyAgreementActivity.this).markShown();
                        if (SettingsHelper.getInstance(PrivacyAgreementActivity.this).callback != null) {
                            SettingsHelper.getInstance(PrivacyAgreementActivity.this).callback.onGranted();
                        }
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SlotManager.report(StringDecoder.decode(new byte[]{}, 144));
                        if (flag == 3 || flag == 6) {
                            closeDialog();
                        } else {
                            cancelDialog.cancel();
                            rootView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SlotManager.report(StringDecoder2.decode(new byte[]{}, 72));
                        cancelDialog.cancel();
                        rootView.setVisibility(View.VISIBLE);
                    }
                });

        // 防止 空白的地方点击让弹窗消失
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        // With cancel disabled, the dialog goes away only through its three listeners, each of
        // which either cancels it or finishes the activity.
        cancelDialog.show();
        // Hidden after show so only the dialog is seen; the listeners that return to the agreement
        // make it visible again.
        rootView.setVisibility(View.INVISIBLE);
    }

    private Dialog createMyDialog(Context context,
                                  String content,
                                  String positiveButtonText,
                                  String negativeButtonText,
                                  View.OnClickListener positiveButtonClickListener,
                                  View.OnClickListener negativeButtonClickListener,
                                  View.OnClickListener closeBtnClickListener) {
        // The dialog text comes from variant 1 of createSpannableString, not from the content
        // argument; a null listener leaves its view without a click handler.
        Dialog dialog = new SizedDialog(context, 330F, -2.0F
                , LayoutIds.dialogLayout, StyleIds.dialogStyle);
        dialog.setContentView(LayoutIds.dialogLayout);
        TextView contentTv = (TextView) dialog.findViewById(ViewIds.dialogText);
        Button positiveBtn = (Button) dialog.findViewById(ViewIds.dialogPositiveBtn);
        Button negativeBtn = (Button) dialog.findViewById(ViewIds.dialogNegativeBtn);
        ImageView closeIv = (AppCompatImageView) dialog.findViewById(ViewIds.dialogCloseIcon);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(createSpannableString(1), TextView.BufferType.SPANNABLE);
        positiveBtn.setText(positiveButtonText);
        negativeBtn.setText(negativeButtonText);
        if (positiveButtonClickListener != null) {
            positiveBtn.setOnClickListener(positiveButtonClickListener);
        }
        if (negativeButtonClickListener != null) {
            negativeBtn.setOnClickListener(negativeButtonClickListener);
        }
        if (closeBtnClickListener != null) {
            closeIv.setOnClickListener(closeBtnClickListener);
        }
        return dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back prevents the default handling that would finish the activity, so the
        // screen is left only through its buttons and dialogs; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object != null) {
            // Close (1) opens the confirmation dialog for flags 2, 3, 5 and 6 and otherwise denies
            // at once. Negative (3) does so only for 5 and 6. Positive (2) always grants. Example:
            // flag 3 with close opens the dialog, whose negative button then denies because 3 is
            // in its deny set.
            int clickType = (Integer) object;
            switch (clickType) {
                case 1:
                    SlotManager.report(StringDecoder.decode(new byte[]{}, 25));
                    int agreementFlag = getAgreementFlag();
                    if (agreementFlag == 2 || agreementFlag == 3 || agreementFlag == 5 || agreementFlag == 6) {
                        showCancelDialog(agreementFlag);
                    } else {
                        closeDialog();
                    }
                    break;
                case 2:
                    SlotManager.report(StringDecoder.decode(new byte[]{}, 19));
                    SettingsHelper.getInstance(this).markShown();
                    if (SettingsHelper.getInstance(this).callback != null) {
                        SettingsHelper.getInstance(this).callback.onGranted();
                    }
                    finish();
                    break;
                case 3:
                    SlotManager.report(StringDecoder.decode(new byte[]{}, 233));
                    // This local shadows the notice-mode field flag, which is only used in the
                    // else branch below.
                    int flag = getAgreementFlag();
                    if (flag == 5 || flag == 6) {
                        showCancelDialog(flag);
                    } else {
                        closeDialog();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Only the age icon is handled here; its label is looked up by the notice-mode flag,
            // and an empty label opens no dialog.
            if (v.getId() == ViewIds.ageTipsIcon) {
                String source = SplashConfig.getInstance().getLabel(this, flag);
                if (!TextUtils.isEmpty(source)) {
                    SplashConfig.getInstance().showDialog(PrivacyAgreementActivity.this, source);
                }
            }
        }
    }
}
