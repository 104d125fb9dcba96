/*
 * Builds a native banner ad that sits at the bottom of its parent. createView inflates the layout,
 * fills in the title, description and button text, registers the clickable views and sets up an
 * AdView.AdViewBuilder. setImageViewParams or setMediaViewParams then puts the ad media into
 * mediaLayout over a background that setMediaBG supplies as a bitmap, an async URL load or a solid
 * colour. addAdView starts an endless shake on the button, and closeAd recycles the background
 * bitmap. createView must run before the other methods because it sets the button, mediaLayout and
 * logoView fields they read.
 */
package ad.template.banner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradavex.view.AspectRatioFrameLayout;

import app.util.LogUtils;
import app.core.ui.DensityUtil;
import app.res.ids.DimenIds;
import app.res.ids.ItemIds;
import app.res.ids.ViewIds;
import ad.manager.ViewHost;
import ad.manager.AdSlot;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import image.cache.BitmapCache;
import ads.nativeview.NativeAdBaseView;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class BannerAdView2 extends NativeAdBaseView {
    /**
     * Banner height in dp. It sets the view's height in setShowLayoutParams and, at a 16:9 ratio,
     * the media area's width in createView.
     */
    private static int BANNER_HEIGHT = 100;
    private ViewGroup layout;
    private LinearLayout logoView;
    private RelativeLayout bannerView;
    private TextView button;
    private AspectRatioFrameLayout mediaLayout;
    /**
     * Background bitmap owned by this view. It is set from the copy made in setImageViewParams or
     * from the async load in setMediaBG, and closeAd recycles it.
     */
    private Bitmap bgBitmap;

    public BannerAdView2(Context context, NativeAdRenderer adRenderer) {
        super(context, adRenderer);
    }


    private static final String TAG = StringDecoder.decode(new byte[]{}, 90);

    /**
     * Stacks a background image and a stretched overlay into the container. It uses the given
     * bitmap, or else loads the ad's image URL, or else falls back to a plain background colour.
     * Callers add the media view afterwards, so it draws on top of these layers.
     */
    private void setMediaBG(FrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            //有bitmap 用bitmap
            ImageView imageView = createBGImageView(getContext(), bitmap);
            container.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The overlay is added after the background so it draws above it. FIT_XY stretches its
            // drawable to fill the container.
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(DimenIds.windowCount);
            container.addView(iv, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imgUrl = getImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // A placeholder with no bitmap is added now so the layer order is fixed before the
                // async load returns, whenever that is.
                ImageView imageView = createBGImageView(getContext(), null);
                container.addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(DimenIds.windowCount);
                container.addView(iv, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                loadImage(imgUrl, new BitmapCache.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmap) {
                        // If adParam is null by the time the load finishes, the callback returns
                        // without touching any views.
                        if (adParam == null) {
                            LogUtils.d(StringDecoder2.decode(new byte[]{}, 52), StringDecoder2.decode(new byte[]{}, 29));
                            return;
                        }
                        if (bitmap == null) {
                            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 244));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 114)));
                        } else {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 39));
                            // Keeping the loaded bitmap in bgBitmap lets closeAd recycle it later.
                            bgBitmap = bitmap;
                            imageView.setImageBitmap(bgBitmap);
                        }

                    }

                    @Override
                    public void onBitmapError(String url, String error) {
                        if (adParam == null) {
                            LogUtils.d(StringDecoder2.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 116));
                            return;
                        }
                        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 177), StringDecoder2.decode(new byte[]{}, 155) + error);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 160)));
                    }
                });
            } else {
                // With no bitmap and no URL, only a solid colour backs the media.
                container.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 250)));
            }
        }
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 247));
    }

    @Override
    public String adType() {
        return StringDecoder2.decode(new byte[]{}, 87);
    }

    @Override
    public void addAdView(ViewHost viewHost, String parentId) {
        super.addAdView(viewHost, parentId);

        AnimatorSet mAnimationSet = new AnimatorSet();

        // There are 13 keyframes alternating 0, 15, 0, -15, which gives 12 segments. Over the 1000
        // ms set below, each segment lasts about 83 ms, and the cycle repeats forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, StringDecoder.decode(new byte[]{}, 36),
                0, 15F, 0, -15F, 0, 15F, 0, -15F, 0, 15F, 0, -15F, 0);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        // A duration set on an AnimatorSet overrides the duration of its child animators.
        mAnimationSet.setDuration(1000);
        mAnimationSet.play(animator);
        // The set is stored in the inherited animator field, where the base class can reach it.
        this.animator = mAnimationSet;

        mAnimationSet.start();
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The isRecycled check avoids recycling twice. Clearing the field makes any later closeAd
        // call skip this block.
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    @Override
    public void createView() {
        // With a null root, the layout params from the inflated XML root are not applied, so they
        // are supplied explicitly below.
        layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(ViewIds.inputId, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(layout, params);

        bannerView = (RelativeLayout) findViewById(ItemIds.bannerLayout);

        int button_id = ItemIds.actionButton;
        button = (TextView) findViewById(button_id);
        int description_id = ItemIds.description;
        TextView description = (TextView) findViewById(description_id);
        int title_id = ItemIds.title;
        TextView title = (TextView) findViewById(title_id);
        int media_id = ItemIds.mediaLayout;     //native ad:media_id
        mediaLayout = (AspectRatioFrameLayout) findViewById(media_id);
        ImageView close = (ImageView) findViewById(ItemIds.closeButton);

        // The logo container is created in code and given ItemIds.logoLayout, so the builder's
        // logoId resolves to it. The rules below pin it to the banner's bottom-right corner.
        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        int logo_id = ItemIds.logoLayout;
        logoView.setId(logo_id);
        RelativeLayout.LayoutParams vgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        vgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerView.addView(logoView, vgParams);

        AdView.AdViewBuilder adViewBuilder = new AdView.AdViewBuilder(layout)
                .buttonId(button_id)
                .mediaId(media_id)
                .logoId(logo_id)
                .descriptionId(description_id)
                .titleId(title_id);
        builder = adViewBuilder;

        ViewGroup.LayoutParams lp = mediaLayout.getLayoutParams();
        // The media width is 16/9 of the banner height. For example, if dp2px(100) returns 300,
        // then 300 * 16 / 9 = 4800 / 9 = 533 px after integer division. Multiplying before
        // dividing keeps the precision.
        lp.width = DensityUtil.dp2px(getContext(), BANNER_HEIGHT) * 16 / 9;
        mediaLayout.setLayoutParams(lp);
        // These four views are registered in the inherited click-view list. Note that the title is
        // not among them.
        mClickViewlist.add(bannerView);
        mClickViewlist.add(mediaLayout);
        mClickViewlist.add(button);
        mClickViewlist.add(description);
        String figure = "";
        if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
            figure = nativeAdData.getTitle();
        }
        if (!TextUtils.isEmpty(figure)) {
            title.setText(figure);
        } else {
            // INVISIBLE, unlike GONE, keeps the title's space, so the rest of the layout does not
            // shift.
            title.setVisibility(View.INVISIBLE);
        }

        String buttonName = nativeAdData.getButtonText();
        if (!TextUtils.isEmpty(buttonName)) {
            button.setText(buttonName);
        } else {
            // If the ad supplies no button text, a built-in label is used instead.
            button.setText(StringDecoder.decode(new byte[]{}, 132));
        }
        String descriptionText = !TextUtils.isEmpty(nativeAdData.getDescription()) ?
                nativeAdData.getDescription() : StringDecoder.decode(new byte[]{}, 191);
        description.setText(descriptionText);

        // 点击处理
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // The download callbacks are bound to the action button so its label follows the download
        // state.
        setDownloadListener(button);
    }

    @Override
    public void setDownloadListener(TextView view) {
        // Each callback relabels the view only when the ad has its own button text and the view is
        // non-null. The progress callback is ignored.
        nativeAdData.setDownloadListener(new AdSlot.DownloadListener2() {
            @Override
            public void onDownloadStarted() {
                if (!TextUtils.isEmpty(nativeAdData.getButtonText()) && view != null) {
                    view.setText(StringDecoder2.decode(new byte[]{}, 87));
                }
            }

            @Override
            public void onDownloadFailed(int code, String message) {
                if (!TextUtils.isEmpty(nativeAdData.getButtonText()) && view != null) {
                    // If the download fails, the button shows the ad's original text again.
                    view.setText(nativeAdData.getButtonText());
                }
            }

            @Override
            public void onDownloadCompleted() {
                if (!TextUtils.isEmpty(nativeAdData.getButtonText()) && view != null) {
                    view.setText(StringDecoder.decode(new byte[]{}, 60));
                }
            }

            @Override
            public void onDownloadProgress(int percent) {

            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // This path is for ads that supply a bitmap. The image is centred and scaled to fit inside
        // mediaLayout.
        ImageView ivMedia = new ImageView(getContext());
        ivMedia.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivMedia.setImageBitmap(bitmap);
        ivMedia.setId(ItemIds.mediaImage);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mediaParams.gravity = Gravity.CENTER;
        // Because the two sides are equal, this test reduces to a side under 150 px. A 100x100
        // image is shown at its own 100x100 size, while 100x120 or 200x200 images fill the
        // container.
        if (width == height && (width < 150 || height < 150)) {
            mediaParams.width = width;
            mediaParams.height = height;
        }
        // A mutable RGB_565 copy is taken as the background, so it is this copy that closeAd
        // recycles. Since the copy is non-null, setMediaBG takes its bitmap branch.
        bgBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setMediaBG(mediaLayout, bgBitmap);
        mediaLayout.addView(ivMedia, mediaParams);
        setGGLogo(logoView);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The background comes from the ad data's bitmap if it has one. Otherwise setMediaBG falls
        // back to the image URL or a plain colour.
        setMediaBG(mediaLayout, nativeAdData.getImageBitmap());
        mediaLayout.addView(mediaView, mediaParams);
        setGGLogo(logoView);
    }

    @Override
    public boolean setShowLayoutParams() {
        // The whole view is fixed at BANNER_HEIGHT dp tall and fills the parent's width. The
        // method always returns true.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), BANNER_HEIGHT));
        setLayoutParams(params);

        return true;
    }
}
