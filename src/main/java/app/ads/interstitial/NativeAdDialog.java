/*
 * Loads one native ad, builds its view from a layout, and later shows that view as a centered
 * dialog that cannot be cancelled. loadAd must finish first. Its callback inflates adRoot and
 * fills the icon, title, description, logo and media from the ad, then reports success once the
 * main image bitmap arrives and is kept in b1. showAd sizes the content from that bitmap's aspect
 * ratio and creates the dialog. It then wires the close button and registers adRoot with the ad
 * for show, click and error events. The views and ad live in shared fields, so both calls must use
 * the same instance, in that order.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.media.player.core.AdLayouts;
import app.media.player.core.BitmapCache;
import app.media.player.core.DrawableIds;
import app.media.player.core.FeedAdView;
import app.media.player.core.ImageLoader;
import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;

import java.util.List;

public class NativeAdDialog {

    private Context context;
    /**
     * Ad unit key handed unchanged to NativeAdLoader in loadAd.
     */
    private String uni;
    private ImageView close, icon, logo;
    private FrameLayout adm;
    private RelativeLayout adRoot, contentView;
    private ImageView image;
    private NativeAd info;
    private TextView title, desc;
    private LinearLayout bb;
    /**
     * Set only when the main image loads; showAd reads its width and height, so it needs this
     * non-null.
     */
    private Bitmap b1;
    private Dialog dialog;
    /**
     * Shorter screen side in pixels, recomputed on every showAd.
     */
    private int adW;

    /**
     * Leaves context and uni null; only the public constructor gives loadAd what it needs.
     */
    private NativeAdDialog() {

    }

    public NativeAdDialog(Context context, String uni) {
        this.context = context;
        this.uni = uni;
    }

    public interface AdLoadListener {
        void onAdLoaded();

        void onAdLoadFail(String error);
    }

    public void loadAd(AdLoadListener listener) {
        NativeAdLoader loader = new NativeAdLoader(context, uni);
        // Requests a single ad; every listener call below happens inside the loader's callbacks.
        loader.loadAd(1, new NativeAdLoader.AdListCallback() {
            @Override
            public void loadSuccess(List<NativeAd> list) {
                // Only the first ad is used; a null or empty list, or a null first entry, is
                // reported as a failure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    info = list.get(0);
                    String renderType = info.getRenderType();

                    // Views are built only for ads whose render type equals this decoded string;
                    // any other type fails without inflating.
                    if (renderType.equals(StringDecoder.decode(new byte[]{}, 228))) {
                        adRoot = (RelativeLayout) LayoutInflater
                                .from(context)
                                .inflate(AdLayouts.nativeAdDialog, null);
                        contentView = adRoot.findViewById(DrawableIds.adContent);
                        bb = adRoot.findViewById(DrawableIds.adInfoBar);

                        icon = adRoot.findViewById(DrawableIds.adIcon);
                        title = adRoot.findViewById(DrawableIds.adTitle);
                        desc = adRoot.findViewById(DrawableIds.adDesc);

                        adm = adRoot.findViewById(DrawableIds.adMedia);
                        image = adRoot.findViewById(DrawableIds.adImage);

                        logo = adRoot.findViewById(DrawableIds.adLogo);
                        close = adRoot.findViewById(DrawableIds.adClose);

                        // The icon is optional: a missing URL or failed load hides it, while a
                        // null bitmap leaves it as inflated.
                        if (info.getIconUrl() != null) {
                            ImageLoader loader = new ImageLoader(context);
                            loader.load(info.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    if (bitmap != null) icon.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onFail() {
                                    icon.setVisibility(View.GONE);
                                }
                            });
                        } else icon.setVisibility(View.GONE);

                        // The main image decides the outcome. onAdLoaded fires only after the
                        // bitmap is set and stored in b1, so the caller may show the ad from then
                        // on.
                        if (info.getImgList() != null && info.getImgList().size() > 0 && info.getImgList().get(0) != null) {
                            ImageLoader loader = new ImageLoader(context);
                            loader.load((String) info.getImgList().get(0), new ImageLoader.ImageLoadCallback() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    if (bitmap != null) {
                                        image.setImageBitmap(bitmap);
                                        b1 = bitmap;
                                        listener.onAdLoaded();
                                    } else listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 6));
                                }

                                @Override
                                public void onFail() {
                                    listener.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 160));
                                }
                            });
                        } else listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 241));

                        // An empty or null title hides the view rather than leaving a blank line.
                        if (!TextUtils.isEmpty(info.getTittle())) {
                            title.setText(info.getTittle());
                        } else title.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(info.getDesc())) {
                            desc.setText(info.getDesc());
                        } else desc.setVisibility(View.GONE);

                        logo.setImageBitmap(info.getLogo());

                        // A media view from the ad is placed inside the media frame only when the
                        // ad supplies one.
                        if (info.getMediaView() != null) adm.addView(info.getMediaView());
                    } else
                        listener.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 14));
                } else
                    listener.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 200));
            }

            @Override
            public void loadFailed(String error) {
                listener.onAdLoadFail(error);
            }
        });
    }

    public interface AdShowListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onAdError();
    }

    public void showAd(Activity activity, AdShowListener listener) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        adW = dm.widthPixels;
        int minl = dm.heightPixels;
        // Taking the smaller of width and height keeps the dialog inside the screen in both
        // orientations.
        if (adW > minl) adW = minl;

        // 90% of the shorter screen side; height follows the image ratio plus 54dp for the info bar
        int w = adW * 9 / 10;
        // Example: a 1080-pixel shorter side gives w = 972; a 1200x628 image then gives
        // 972*628/1200 = 508 after integer division, plus the bar height.
        int h = w * b1.getHeight() / b1.getWidth() + BitmapCache.dpToPx(context, 54.0F);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);

        // A new dialog is built on each call, using the activity so the window belongs to it.
        createDialog(activity);
        dialog.getWindow().setContentView(adRoot, lp);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the caller is told, so onAdClose runs with it
                // already dismissed.
                dialog.cancel();
                listener.onAdClose();
            }
        });

        // Registering the whole root lets the ad track impressions and clicks across the full
        // view.
        info.registerView(adRoot, new NativeAdLoader.AdActionListener() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onError() {
                listener.onAdError();
            }
        });

        dialog.show();
    }

    private void createDialog(Context context) {
        dialog = new Dialog(context, FeedAdView.dialogTheme);
        // Back presses and outside touches are ignored, so in this class only the close button
        // dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // With no window background, only adRoot's own drawing is visible around the ad.
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // A value of -2 means WRAP_CONTENT, so the window takes the size of the layout
                // params passed in showAd.
                params.width = -2;
                params.height = -2;
                params.gravity = Gravity.CENTER;
                // Keeps the navigation bar hidden while the dialog is up; a swipe shows it only
                // briefly.
                params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            window.setAttributes(params);
        }
    }
}
