/*
 * Renders a native ad as a dialog-style panel. createView runs first: it picks a layout from the
 * ad's substyle, inflates it, fills the title, description, button and icon from the native ad
 * data, and records the clickable views and view ids in an AdView builder. setShowLayoutParams
 * then reads width and x/y offsets from the ad parameters, fits them to the screen size captured
 * in createView, and sizes the panel and its text per substyle. The media setters fill the media
 * area through setMediaBG, and addAdView reveals the close button after an optional delay. closeAd
 * recycles the background bitmap that these steps kept.
 */
package ad.template.banner;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradavex.view.AspectRatioFrameLayout;

import ad.manager.ViewHost;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import ads.nativeview.NativeAdBaseView;
import app.core.ui.DensityUtil;
import image.cache.BitmapCache;
import app.util.LogUtils;
import app.res.ids.DimenIds;
import app.res.ids.ItemIds;
import app.res.ids.ViewIds;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 对话框型广告
 */
public class NativeDialogAdView extends NativeAdBaseView {
    private static final String TAG = null;
    /**
     * Layout variant; initViewBySubstyle keeps it within 0..6, mapping unknown values to 0, and
     * setShowLayoutParams branches on it.
     */
    private int substyle;
    private int viewId;//布局

    /**
     * Inflated root of the chosen layout; every child view below is looked up inside it.
     */
    private ViewGroup dialogView;
    private AspectRatioFrameLayout mediaLayout;
    private TextView textView;
    private TextView buttonView;
    private ImageView iconView;
    private TextView titleView;
    private ImageView closeView;

    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap loaded asynchronously
     * in setMediaBG; closeAd recycles it and clears it, so a second close skips the recycle.
     */
    private Bitmap bgBitmap;
    private LinearLayout logoView;

    private boolean canShow;
    private boolean doShowed;
    private int globalLinstenerTimes;
    /**
     * screenW/screenH are filled in createView; showX/showY/showW/showH are the panel box computed
     * in setShowLayoutParams and written back to adParam.
     */
    private int screenW, screenH, showX, showY, showW, showH;
    private ViewHost adContainer;
    private int screenOrientation;

    public NativeDialogAdView(Context context, NativeAdRenderer adRender) {
        super(context, adRender);
    }

    @Override
    public String adType() {
        return StringDecoder.decode(new byte[]{}, 83);
    }

    private void setListener() {
        // The empty listener still makes the panel clickable, so taps on its blank area are
        // consumed by the panel instead of reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                closeAd();
            }
        });

        // Some layouts have no button view, so the download listener is attached only when one was
        // found.
        if (buttonView != null)
            setDownloadListener(buttonView);
    }

    /**
     * 添加广告View，按延迟显示关闭按钮
     */
    @Override
    public void addAdView(ViewHost contaner, String viewname) {
        // The parent attaches the view first; only then does the close-button timer start.
        super.addAdView(contaner, viewname);

        // createView left the close button INVISIBLE, which keeps its layout space. A positive
        // delay, taken in milliseconds by postDelayed, reveals it later, and zero or less reveals
        // it at once.
        int xDelay = getXDelay(adParam);
        if (xDelay > 0) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the UI thread.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeView.setVisibility(View.VISIBLE);
                }
            }, xDelay);
        } else
            closeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeAd() {
        LogUtils.d(StringDecoder2.decode(new byte[]{}, 79), StringDecoder2.decode(new byte[]{}, 141) + adParam.getAdId());
        super.closeAd();
        // The isRecycled check and the null reset keep repeated closes from recycling the same
        // bitmap twice.
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    @Override
    public void createView() {

        //初始化
        initViewBySubstyle();

        WindowManager wm = (WindowManager) getContext().getSystemService(StringDecoder.decode(new byte[]{}, 72));
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) // the service's name is hidden: the screen size stays unknown (0)
            wm.getDefaultDisplay().getMetrics(metrics);
        // These sizes are the bounds setShowLayoutParams clamps the panel against.
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;

        // Inflating with a null parent drops the layout root's own params; the view is added below
        // with MATCH_PARENT instead.
        dialogView = (ViewGroup) LayoutInflater.from(getContext()).inflate(viewId, null);

        // findViewById returns null for ids absent from a layout. icon, title, text and button are
        // null-checked later, while closeView and mediaLayout are used as if every layout had
        // them.
        closeView = (ImageView) dialogView.findViewById(ItemIds.closeViewId);
        mediaLayout = (AspectRatioFrameLayout) dialogView.findViewById(ItemIds.mediaLayoutId);
        textView = (TextView) dialogView.findViewById(ItemIds.textViewId);
        buttonView = (TextView) dialogView.findViewById(ItemIds.buttonViewId);
        iconView = (ImageView) dialogView.findViewById(ItemIds.iconImageViewId);

        titleView = (TextView) dialogView.findViewById(ItemIds.titleViewId);

        logoView = (LinearLayout) dialogView.findViewById(ItemIds.logoViewId);
        View dividerView = dialogView.findViewById(ItemIds.dividerViewId);

        // The builder maps each found view id to its ad role; only views that exist get
        // registered.
        builder = new AdView.AdViewBuilder(dialogView)
                .mediaId(ItemIds.mediaLayoutId)
                .logoId(ItemIds.logoViewId);
        if (iconView != null)
            builder.setIconViewId(iconView.getId());

        mediaLayout.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The divider, the media area and, further down, the button form the list of views that
        // count as ad clicks.
        mClickViewlist.add(dividerView);

        mClickViewlist.add(mediaLayout);

        // The icon loads asynchronously. The callback ignores the result if adParam is null by the
        // time it arrives, and a load error leaves the icon unset.
        if (iconView != null && !TextUtils.isEmpty(nativeAdData.getIconUrl())) {

            loadImage(nativeAdData.getIconUrl(), new BitmapCache.BitmapCallback() {

                @Override
                public void onBitmapLoaded(String iurl, Bitmap bitmap) {
                    if (adParam == null) {
                        LogUtils.d(StringDecoder2.decode(new byte[]{}, 164), StringDecoder2.decode(new byte[]{}, 56));
                        return;
                    }

                    iconBitmap = bitmap;
                    iconView.setImageBitmap(iconBitmap);
                }

                @Override
                public void onBitmapError(String iurl, String error) {

                }
            });
        }

        // The title falls back to a fixed string when the ad has none, and the button text does
        // likewise below.
        String title = "";
        if (!TextUtils.isEmpty(nativeAdData.getTitle()))
            title = nativeAdData.getTitle();
        else
            title = StringDecoder2.decode(new byte[]{}, 51);

        String textstr = "";
        if (!TextUtils.isEmpty(nativeAdData.getDescription()))
            textstr = nativeAdData.getDescription();

        String buttonstr = "";
        if (!TextUtils.isEmpty(nativeAdData.getButtonText()))
            buttonstr = nativeAdData.getButtonText();
        else
            buttonstr = StringDecoder.decode(new byte[]{}, 84);

        if (titleView != null) {
            titleView.setText(title);
            builder.titleId(titleView.getId());
        }

        // The description view shows the description when present, otherwise the title. For
        // example, title "A" with an empty description shows "A" in both views, while description
        // "B" shows "B" there. The view is left untouched only when both strings are empty.
        if (TextUtils.isEmpty(textstr) && TextUtils.isEmpty(title)) {

        } else {
            if (!TextUtils.isEmpty(textstr))
                title = textstr;

            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(title);
                builder.descriptionId(textView.getId());
            }
        }

        if (buttonView != null) {
            mClickViewlist.add(buttonView);
            buttonView.setText(buttonstr);
            // This registers the fixed resource id, not buttonView.getId() as the other views use.
            builder.buttonId(ItemIds.buttonViewId);
        }

        closeView.setVisibility(View.INVISIBLE);

        setListener();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // The dialog fills this view centred; this view's own size and position come later from
        // setShowLayoutParams.
        addView(dialogView, lp);
    }

    /**
     * 根据广告参数来决定广告View的布局
     */
    @Override
    public boolean setShowLayoutParams() {
        try {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 116) + adParam.getAdId());
            // A missing or non-numeric value makes parseInt throw, which lands in the catch below:
            // failure is reported and false is returned.
            showW = Integer.parseInt(adParam.getValue(StringDecoder.decode(new byte[]{}, 211)));
            showX = Integer.parseInt(adParam.getValue(StringDecoder.decode(new byte[]{}, 177)));
            showY = Integer.parseInt(adParam.getValue(StringDecoder.decode(new byte[]{}, 40)));

            // A top offset beyond the screen height cannot show anything, so the ad is marked not
            // ready and fails.
            if (showY > screenH) {
                adParam.reportFail(StringDecoder.decode(new byte[]{}, 99), StringDecoder2.decode(new byte[]{}, 139), "", "");
                adResourcesReady = false;
                return false;
            } else if (showW + showY > screenH) {
                showW = screenH - showY;
                showX = (screenW - showW) / 2;
            }

            // The panel is square unless a substyle branch below changes the height.
            showH = showW;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(showW, showH);
            lp.topMargin = showY;
            lp.leftMargin = showX;

            // Substyles 4 to 6 resize the button and derive every font size from its height. These
            // branches use buttonView and textView without null checks.
            if (substyle > 3 && substyle < 7) {
                ViewGroup.LayoutParams bvlp = buttonView.getLayoutParams();
                int desW = bvlp.width;
                int desH = bvlp.height;
                if (substyle == 4) {
                    // Example: showW 700 gives desW 300 and desH 133.
                    desW = showW * 3 / 7;
                    desH = desW * 4 / 9;
                } else if (substyle == 5) {
                    desH = showH / 6;
                } else if (substyle == 6) {
                    try {
                        // The cast fails if the media area's parent is not a RelativeLayout; the
                        // local catch lets button sizing continue anyway.
                        RelativeLayout.LayoutParams viewParam = (RelativeLayout.LayoutParams) mediaLayout.getLayoutParams();
                        viewParam.topMargin = showH / 20;
                        mediaLayout.setLayoutParams(viewParam);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    desW = showW * 3 / 7;
                    desH = desW * 4 / 9;
                }
                // The button height is only ever reduced to desH, never enlarged, while the width
                // is set outright.
                if (bvlp.height > desH)
                    bvlp.height = desH;
                bvlp.width = desW;
                // The font is two fifths of the button height converted from px to sp. The button
                // is capped at 18, the description uses the uncapped value, and the title gets 5
                // more.
                float fontSize = DensityUtil.pxToSp(getContext(), bvlp.height * 2 / 5);

                // 按钮字号上限为18，其他文字不受限
                buttonView.setTextSize(fontSize > 18 ? 18 : fontSize);
                buttonView.setLayoutParams(bvlp);

                textView.setTextSize(fontSize);

                TextView titleView = (TextView) dialogView.findViewById(ItemIds.titleViewId);
                if (titleView != null) {
                    titleView.setTextSize(fontSize + 5);
                }
            } else if (substyle == 3) {
                // Substyle 3 becomes a 4:3 landscape box. showH is updated too, so the values
                // written back match. Example: showW 720 gives showH 540.
                lp.height = showH = lp.width * 3 / 4;
                if (titleView != null) {
                    // Sizes scale linearly against a 720 px reference width. At showW 720 the
                    // title is 40 px, the description 33 px, and the button 360 by 110*720/598 =
                    // 132 px with text at 40% of that height.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * showW / 720);
                }
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * showW / 720);
                }
                if (buttonView != null) {
                    ViewGroup.LayoutParams bvlp = buttonView.getLayoutParams();
                    bvlp.width = showW / 2;
                    bvlp.height = 110 * showW / 598;
                    buttonView.setTextSize(DensityUtil.pxToSp(getContext(), 110.0F * showW / 598.0F) * 4 / 10);
                    buttonView.setLayoutParams(bvlp);
                }
                ImageView imageView = (ImageView) dialogView.findViewById(ItemIds.imageViewId);
                Glide.with(getContext()).load(DimenIds.placeholderResId).into(imageView);
            } else if (substyle == 1) {
                // Substyle 1 ignores the configured offsets and fills the whole screen, with the
                // media area held at 16:9.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.topMargin = 0;
                lp.leftMargin = 0;
                showW = screenW;
                showH = screenH;
                showX = 0;
                showY = 0;
                mediaLayout.setRatio(16 / (float) 9);
            } else if (substyle != 2) {
                if (titleView != null) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * showW / 720);
                }
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * showW / 720);
                }
                if (iconView != null) {
                    ViewGroup.LayoutParams ivlp = iconView.getLayoutParams();
                    ivlp.height = ivlp.width = 18 * 3 * showW / 720;
                    iconView.setLayoutParams(ivlp);
                }

                if (buttonView != null) {
                    ViewGroup.LayoutParams bvlp = buttonView.getLayoutParams();
                    bvlp.width = showW / 2;
                    bvlp.height = 110 * showW / 598;
                    buttonView.setTextSize(DensityUtil.pxToSp(getContext(), 110.0F * showW / 598.0F) * 4 / 10);
                    buttonView.setLayoutParams(bvlp);
                }
                ImageView imageView = (ImageView) dialogView.findViewById(ItemIds.imageViewId);
                Glide.with(getContext()).load(DimenIds.placeholderResId).into(imageView);
            }

            setLayoutParams(lp);

            // The final, possibly clamped geometry is written back so later readers of adParam see
            // the box actually used.
            adParam.setValue(StringDecoder2.decode(new byte[]{}, 237), "" + showW);
            adParam.setValue(StringDecoder2.decode(new byte[]{}, 4), "" + showH);
            adParam.setValue(StringDecoder2.decode(new byte[]{}, 156), "" + showX);
            adParam.setValue(StringDecoder2.decode(new byte[]{}, 43), "" + showY);

            return true;
        } catch (Exception e) {
            adParam.reportFail(StringDecoder.decode(new byte[]{}, 29), StringDecoder2.decode(new byte[]{}, 212), "", "");
            LogUtils.dThrowable(StringDecoder2.decode(new byte[]{}, 241), StringDecoder2.decode(new byte[]{}, 80) + adParam.getAdId() + StringDecoder.decode(new byte[]{}, 214), e);
            return false;
        }
    }

    /**
     * 根据substyle选择布局
     */
    private void initViewBySubstyle() {

        // Substyles 0 to 6 each select their own layout; any other value is reset to 0 so later
        // branches only see known styles.
        substyle = adParam.getSubstyle();
        switch (substyle) {
            case 0:
                viewId = ViewIds.imageId;
                break;
            case 1:
                viewId = ViewIds.searchId;
                break;
            case 2:
                viewId = ViewIds.toolbarId;
                break;
            case 3:
                viewId = ViewIds.avatarId;
                break;
            case 4:
                viewId = ViewIds.iconViewId;
                break;
            case 5:
                viewId = ViewIds.radioId;
                break;
            case 6:
                viewId = ViewIds.chipId;
                break;
            default:
                substyle = 0;
                viewId = ViewIds.imageId;
                break;
        }
    }

    /*
     * 该方法用于设置mediaView中的图片
     */

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The bitmap is shown centred and scaled to fit inside the media area, above the
        // background added by setMediaBG.
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(ItemIds.contentViewId);

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Images under 150 px on either side keep their natural pixel size instead of being
        // stretched. For example, 120x300 stays 120x300.
        if (bmWidth < 150 || bmHeight < 150) {
            layoutParams.width = bmWidth;
            layoutParams.height = bmHeight;
        }

        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 67), StringDecoder2.decode(new byte[]{}, 133) + substyle + StringDecoder.decode(new byte[]{}, 197) + mediaLayout.getRatio());

        // A mutable RGB_565 copy serves as the background; this copy, not the caller's bitmap, is
        // what closeAd recycles.
        bgBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setMediaBG(mediaLayout, bgBitmap);

        // Added after setMediaBG so the content draws above the background layers, since a
        // FrameLayout draws later children on top.
        mediaLayout.addView(imageView, layoutParams);
        setGGLogo(logoView);
    }

    /**
     * 设置大图的View
     */
    @Override
    public void setMediaViewParams(View view) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // A null image bitmap makes setMediaBG fall back to the ad's image URL or a plain colour.
        setMediaBG(mediaLayout, nativeAdData.getImageBitmap());

        mediaLayout.addView(view, layoutParams);
        setGGLogo(logoView);
    }

    private void setMediaBG(final AspectRatioFrameLayout mediaLayout, Bitmap bitmap) {
        // Three cases: a given bitmap becomes a centre-cropped background at once; without one, an
        // image URL gets an empty background view filled when the load completes; with neither,
        // the media area gets a solid colour. In the first two cases an overlay resource stretched
        // with FIT_XY is stacked above the background.
        if (bitmap != null) {

            bitmap.getWidth();
            bitmap.getHeight();
            ImageView bgView = createBGImageView(getContext(), bitmap);

            bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mediaLayout.addView(bgView, lp);

            ImageView mImageView = new ImageView(getContext());
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setImageResource(DimenIds.windowCount);
            FrameLayout.LayoutParams vslp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mediaLayout.addView(mImageView, vslp);
        } else {
            final String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView bgView = createBGImageView(getContext(), null);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER;
                mediaLayout.addView(bgView, lp);

                ImageView mImageView = new ImageView(getContext());
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mImageView.setImageResource(DimenIds.windowCount);
                FrameLayout.LayoutParams vslp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mediaLayout.addView(mImageView, vslp);

                loadImage(imageUrl, new BitmapCache.BitmapCallback() {

                    @Override
                    public void onBitmapLoaded(String iurl, Bitmap bitmap) {
                        if (adParam == null) {
                            LogUtils.d(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 30));
                            return;
                        }

                        // A null bitmap or a load error falls back to a solid background colour,
                        // leaving the empty background view in place.
                        if (bitmap == null) {
                            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 91), StringDecoder2.decode(new byte[]{}, 28));
                            mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 164)));
                            return;
                        } else {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 215), StringDecoder2.decode(new byte[]{}, 75));
                        }
                        // The loaded bitmap is kept in bgBitmap so that closeAd recycles it.
                        bgBitmap = bitmap;

                        bgView.setImageBitmap(bgBitmap);
                    }

                    @Override
                    public void onBitmapError(String iurl, String error) {
                        if (adParam == null) {
                            LogUtils.d(StringDecoder.decode(new byte[]{}, 97), StringDecoder2.decode(new byte[]{}, 125));
                            return;
                        }
                        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 91), StringDecoder2.decode(new byte[]{}, 6) + error);
                        mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 207)));

                    }
                });
            } else {
                mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 143)));
            }
        }
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 168), StringDecoder2.decode(new byte[]{}, 15));
    }
}
