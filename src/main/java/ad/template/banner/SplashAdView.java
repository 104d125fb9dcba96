/*
 * Builds a full-screen splash ad on top of NativeAdBaseView. createView inflates one of two
 * layouts chosen by the remote splash config's screen mode. It fills in the title, description,
 * call-to-action and the host app's own icon, name and version, registers the clickable views and
 * prepares a four-second countdown. The media arrives either as a bitmap through
 * setImageViewParams or as a view through setMediaViewParams, and each stacks its content and the
 * logo inside the aspect-ratio media container. addAdView starts the countdown, and closeAd,
 * reached from the skip button or the countdown's end, cancels it before closing.
 */
package ad.template.banner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavex.view.AspectRatioFrameLayout;
import com.actionbutton.ActionButtonView;

import app.res.ids.DimenIds;
import app.res.ids.ItemIds;
import app.res.ids.ViewIds;
import app.remote.config2.SplashConfig;
import image.cache.BitmapCache;
import app.util.LogUtils;
import ad.manager.AdInfo;
import ad.manager.ViewHost;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import ads.nativeview.NativeAdBaseView;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class SplashAdView extends NativeAdBaseView {
    private static final String TAG = null;
    /**
     * 开屏广告的布局
     */
    private ViewGroup layout;
    /**
     * 图片广告的容器
     */
    private AspectRatioFrameLayout mediaLayout;
    /**
     * 跳过按钮
     */
    private TextView skipView;
    /**
     * 是否已经显示过对象
     */
    private boolean doShowed;
    /**
     * 是否可以显示对象
     */
    private boolean canShow;
    /**
     * 关闭定时器，4秒内没有跳过则自动关闭开屏广告
     */
    private CountDownTimer countDownTimer;
    /**
     * logo容器
     */
    private LinearLayout logoView;

    /**
     * 创建一个开屏广告BaseView对象
     *
     * @param context  上下文
     * @param renderer 广告数据
     */
    public SplashAdView(Context context, NativeAdRenderer renderer) {
        super(context, renderer);
    }

    /**
     * 设置icon，以及app名字和版本号
     */
    private void setIconAppNameVer() {
        // The three views are looked up in the inflated layout, so this must run after createView
        // has assigned layout.
        TextView appNameView = this.layout.findViewById(ItemIds.appNameId);
        TextView versionView = this.layout.findViewById(ItemIds.versionId);
        ImageView iconView = this.layout.findViewById(ItemIds.appIconId);
        try {
            PackageManager pm = getContext().getPackageManager();
            // Reads the running app's own package with no extra flags; if the lookup fails, the
            // stack trace is printed and the views keep whatever the layout gave them.
            PackageInfo packageInfo = pm.getPackageInfo(getContext().getPackageName(), 0);
            appNameView.setText(packageInfo.applicationInfo.loadLabel(pm));
            versionView.setText(packageInfo.versionName);
            iconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setListener(ActionButtonView buttonView) {
        // A listener that does nothing still makes the root view clickable, so taps that reach it
        // are absorbed instead of passing to views below.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //不触发任何点击事件
            }
        });
        // Skipping goes through closeAd, so the countdown is cancelled the same way as when it
        // finishes on its own.
        this.skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        //设置广告下载
        setDownloadListener(buttonView.getButtonView());
    }

    /**
     * In a FrameLayout later children draw on top, so each branch adds the background first and
     * the placeholder above it.
     */
    private void setMediaBG(AspectRatioFrameLayout mediaLayout, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView bgImage = createBGImageView(this.getContext(), bitmap);
            mediaLayout.addView(bgImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(DimenIds.placeholderId);
            mediaLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            //添加背景
            String imageUrl = getImageUrl();
            // With neither a bitmap nor an image URL, nothing is added and only the final log line
            // runs.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView bgImage = createBGImageView(this.getContext(), null);
                // -1 is the value of MATCH_PARENT, so these params fill the container like the
                // ones in the other branch.
                mediaLayout.addView(bgImage, new FrameLayout.LayoutParams(-1, -1));

                //添加占位图
                ImageView placeholderView = new ImageView(getContext());
                placeholderView.setScaleType(ImageView.ScaleType.FIT_XY);
                placeholderView.setImageResource(DimenIds.placeholderId);
                mediaLayout.addView(placeholderView, new FrameLayout.LayoutParams(-1, -1));

                loadImage(imageUrl, new BitmapCache.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmap) {
                        // The loaded bitmap is applied only when the ad parameters still exist and
                        // the load returned a bitmap; otherwise the background stays without an
                        // image.
                        if (SplashAdView.this.adParam == null) {
                            LogUtils.d(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 245));
                        } else if (bitmap == null) {
                            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 196));
                        } else {
                            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 41), StringDecoder2.decode(new byte[]{}, 217));
                            bgImage.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onBitmapError(String imageUrl, String errorMsg) {
                        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 44) + errorMsg);
                    }
                });
            }
        }
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 118), StringDecoder2.decode(new byte[]{}, 207));
    }

    @Override
    public String adType() {
        return StringDecoder2.decode(new byte[]{}, 39);
    }

    @Override
    public void addAdView(ViewHost host, String slotId) {
        // The timer exists only after createView has run; if addAdView comes first, the null check
        // skips the start and the ad has no automatic close.
        super.addAdView(host, slotId);

        //启动定时器
        if (this.countDownTimer != null) {
            this.countDownTimer.start();
        }
    }

    @Override
    public void closeAd() {
        //关闭定时器
        if (this.countDownTimer != null) {
            // Cancelling first stops any pending tick or onFinish from calling closeAd a second
            // time.
            this.countDownTimer.cancel();
        }
        super.closeAd();
    }

    @Override
    public void createView() {
        SplashConfig config = SplashConfig.getInstance();
        int screenMode = config.getScreenMode();
        //按屏幕模式选择布局
        if (screenMode == 0) {
            // Screen mode 0 selects the spinner layout, and every other value selects the slider
            // layout.
            this.layout = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(ViewIds.spinnerId, null);
        } else {
            this.layout = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(ViewIds.sliderId, null);
        }
        TextView titleView = (TextView) this.layout.findViewById(ItemIds.titleId);
        this.skipView = this.layout.findViewById(ItemIds.skipId);
        this.mediaLayout = this.layout.findViewById(ItemIds.mediaId);
        TextView descriptionView = (TextView) this.layout.findViewById(ItemIds.descriptionId);
        ActionButtonView buttonView = (ActionButtonView) this.layout.findViewById(ItemIds.buttonId);
        TextView actionButton = buttonView.getButtonView();
        // The inner button TextView gets its own id, so the builder's buttonId points at it rather
        // than at the ActionButtonView wrapper.
        actionButton.setId(ItemIds.actionButtonId);

        //初始化logo布局
        this.logoView = new LinearLayout(this.getContext());
        this.logoView.setOrientation(LinearLayout.HORIZONTAL);
        logoView.setId(ItemIds.logoId);

        //创建builder来设置参数
        this.builder = new AdView.AdViewBuilder(this.layout)
                .buttonId(ItemIds.actionButtonId)
                .titleId(ItemIds.titleId)
                .descriptionId(ItemIds.descriptionId)
                .mediaId(ItemIds.mediaId)
                .logoId(ItemIds.logoId);

        //设置图片的横竖屏
        if (screenMode == 0) {
            // The orientation follows the same screen-mode test as the layout choice: mode 0 gives
            // orientation 0 and any other mode gives 1.
            this.mediaLayout.setScreenOrientation(0);
        } else {
            this.mediaLayout.setScreenOrientation(1);
        }

        // Runs for 4000 ms and ticks every 100 ms; the timer is only created here and is started
        // later in addAdView.
        this.countDownTimer = new CountDownTimer(4 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, and the label adds one. For example, 3950
                // ms gives second 3 and shows 4, and 120 ms gives 0 and shows 1. A remaining time
                // of 4000 ms or more gives 4, which the check below skips, so the skip view first
                // appears on the next tick.
                long second = millisUntilFinished / 1000;
                if (skipView != null && second < 4) {
                    skipView.setVisibility(VISIBLE);
                    skipView.setText(StringDecoder2.decode(new byte[]{}, 29) + (second + 1) + StringDecoder2.decode(new byte[]{}, 225));
                }
            }

            @Override
            public void onFinish() {
                closeAd();
            }
        };

        //设置背景色
        View containerView = this.layout.findViewById(ItemIds.containerId);
        containerView.setBackgroundColor(Color.WHITE);
        containerView.setPadding(0, 0, 0, 0);
        // The cast needs the container's parent in the layout to be a FrameLayout; any other
        // parent type throws ClassCastException here.
        FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) containerView.getLayoutParams();
        containerLayoutParams.setMargins(0, 0, 0, 0);
        containerView.setLayoutParams(containerLayoutParams);

        //容器加入可点击视图列表
        this.mClickViewlist.add(containerView);

        //设置UI数据
        if (this.nativeAdData == null) return;
        if (buttonView != null) try {
            buttonView.setButtonColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 13)));
            buttonView.setRipplesColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 102)));
        } catch (RuntimeException e) {
            // the colours' names are hidden: the button keeps its own
        }
        // Each text falls back when missing or empty: the description to "", and the title and
        // call-to-action to fixed decoded strings.
        String desc = this.nativeAdData.getDescription() != null && !TextUtils.isEmpty(this.nativeAdData.getDescription()) ? this.nativeAdData.getDescription() : "";
        String title = this.nativeAdData.getTitle() != null && !TextUtils.isEmpty(this.nativeAdData.getTitle()) ? this.nativeAdData.getTitle() : StringDecoder2.decode(new byte[]{}, 219);

        String cta = this.nativeAdData.getCallToAction() != null && !TextUtils.isEmpty(this.nativeAdData.getCallToAction()) ? this.nativeAdData.getCallToAction() : StringDecoder.decode(new byte[]{}, 254);

        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            // An empty description borrows the title, so with desc "" and title "Sale" the
            // description view shows "Sale".
            desc = TextUtils.isEmpty(desc) ? title : desc;
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(desc);
        }

        //为图片和按钮设置点击事件
        this.mClickViewlist.add(this.mediaLayout);
        this.mClickViewlist.add(buttonView);
        buttonView.getButtonView().setText(cta);

        this.setIconAppNameVer();
        this.setListener(buttonView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Attaching the layout is the last step, after all its texts and listeners are in place.
        this.addView(this.layout, params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        if (bitmap == null) {
            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 51));
            // A missing bitmap marks the ad as not showable and its resources as not ready.
            this.canShow = false;

            //广告不合适显示
            if (this.adParam.getRetryCount() != -1) {
                this.adParam.setValue(StringDecoder.decode(new byte[]{}, 47), "");
            } else {
                AdInfo.report(this.adParam.getParam(StringDecoder.decode(new byte[]{}, 223)), AdInfo.AdStatusEvent.FAILED, this.adParam.getSlotId());
            }
            this.adResourcesReady = false;
        } else {
            ImageView imv_big = new ImageView(getContext());
            imv_big.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imv_big.setImageBitmap(bitmap);
            imv_big.setId(ItemIds.bannerImageId);
            int bitmap_width = bitmap.getWidth();
            int bitmap_height = bitmap.getHeight();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = Gravity.CENTER;
            // Both sides must be at least 150 px to fill the container; otherwise the image keeps
            // its own size. For example, 120×300 stays 120 by 300, centred.
            if (bitmap_width >= 150 && bitmap_height >= 150) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                //图片太小，按原尺寸展示
                layoutParams.width = bitmap_width;
                layoutParams.height = bitmap_height;
            }

            // Only landscape bitmaps change the ratio. For example, 1280×720 sets it to about
            // 1.78, while portrait and square images keep the container's current ratio.
            if (bitmap_width > bitmap_height) {
                //横版开屏
                this.mediaLayout.setRatio((float) bitmap_width * 1.0f / bitmap_height);
            }
            // The image is added before the logo, so the logo draws on top of it in the
            // bottom-right corner.
            this.mediaLayout.addView(imv_big, layoutParams);

            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            this.mediaLayout.addView(logoView, logoParams);
            this.setGGLogo(logoView);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMediaViewParams(View v) {
        //设置居中
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        // The media view always gets a fixed 1.6 width-to-height ratio, whatever the source size.
        this.mediaLayout.setRatio(1.6f);
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 155), StringDecoder2.decode(new byte[]{}, 251) + 1.6f);
        // Passing null takes the URL branch of setMediaBG, so the background and placeholder are
        // added beneath the media view that follows.
        this.setMediaBG(this.mediaLayout, null);
        this.mediaLayout.addView(v, params);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;

        this.mediaLayout.addView(logoView, logoParams);
        this.setGGLogo(logoView);
    }

    @Override
    public boolean setShowLayoutParams() {
        // The splash view fills its parent and is centred; the method always returns true.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.setLayoutParams(params);
        return true;
    }

}
