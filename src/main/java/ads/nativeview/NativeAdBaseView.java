/*
 * Builds the shared parts of a native ad view: choosing and loading the main picture, binding
 * click views, attaching the finished view to a host, and adding a download status label and a
 * logo row. setAdResources is the entry point. It uses the ad data's media view if there is one,
 * otherwise a bitmap the ad data already holds, otherwise it downloads the image URL through
 * BitmapCache. Once a resource is placed, it calls registerView with the builder's view (when a
 * builder is set) and then addAdView, which reports the show and attaches the view. The
 * adResourcesReady flag gates that last step on the synchronous paths, while the download path
 * does it in its own callback.
 */
package ads.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.ViewHost;
import ad.manager.AdSlot;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import app.core.ui.DensityUtil;
import app.res.ids.DimenIds;
import app.res.ids.ItemIds;
import app.strings.StringCodec;
import app.strings.StringDecoder;
import app.util.LogUtils;
import image.cache.BitmapCache;

import java.util.List;

public abstract class NativeAdBaseView extends BaseNativeAdView {
    // ==================== 构造函数 ====================

    public NativeAdBaseView(Context context, NativeAdRenderer nativeAdRenderer) {
        // Chains to the full constructor with no attributes and a default style of 0.
        this(context, null, nativeAdRenderer);
    }

    public NativeAdBaseView(Context context, AttributeSet attrs, NativeAdRenderer nativeAdRenderer) {
        this(context, attrs, 0, nativeAdRenderer);
    }

    public NativeAdBaseView(Context context, AttributeSet attrs, int defStyleAttr, NativeAdRenderer nativeAdRenderer) {
        super(context, attrs, defStyleAttr, nativeAdRenderer);
    }

    /**
     * Reports the show before attaching: an id of -1 sends a static SHOW error report with the
     * request id instead of reportShow. The view goes to the given host, or to the AdManager
     * singleton when the host is null. Any exception from attaching is logged and swallowed, so
     * the caller never learns that an attach failed.
     */
    @Override
    public void addAdView(ViewHost viewHost, String type) {
        if (adParam != null) {
            adParam.prepare();
            adParam.prepare();
            adParam.markLoading();
            if (adParam.getId() != -1) {
                adParam.reportShow();
            } else {
                AdInfo.reportError(adParam.getParam(StringDecoder.decode(new byte[]{}, 187)), AdInfo.ErrorType.SHOW, adParam.getRequestId());
            }
        }

        try {
            if (viewHost != null) {
                viewHost.attachView(this, type);
            } else {
                AdManager.getManager().attachView(this, type);
            }
        } catch (Exception es) {
            LogUtils.dThrowable(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 20), es);
        }
    }

    /**
     * Returns a centre-cropped, tagged picture view; with a null bitmap it tries a solid colour
     * instead.
     */
    public ImageView createBGImageView(Context context, Bitmap bitmap) {
        ImageView bgImageView = new ImageView(context);
        bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImageView.setTag(StringDecoder.decode(new byte[]{}, 38));

        if (bitmap != null) {
            bgImageView.setImageBitmap(bitmap);
        } else {
            try {
                bgImageView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 47)));
            } catch (RuntimeException e) {
                // the colour's name is hidden: the picture's place keeps no background
            }
        }
        return bgImageView;
    }

    /**
     * Takes the first non-empty entry of the image URL list and falls back to the main image URL.
     * For example ["", "b"] gives "b", and an empty list or all-empty entries give
     * getMainImageUrl. The result is null when there is no ad data.
     */
    public String getImageUrl() {
        String url = null;

        if (nativeAdData != null) {
            List<String> imageUrls = nativeAdData.getImageUrls();
            if (imageUrls != null && imageUrls.size() > 0) {
                for (String imageUrl : imageUrls) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        url = imageUrl;
                        break;
                    }
                }
            }

            if (TextUtils.isEmpty(url)) {
                url = nativeAdData.getMainImageUrl();
            }
        }

        return url;
    }

    /**
     * Any negative value read from the parameters becomes 1000, while zero is kept as is; adParams
     * must not be null.
     */
    public int getXDelay(AdInfo adParams) {
        int delay = adParams.getInt(StringDecoder.decode(new byte[]{}, 183));
        if (delay < 0) delay = 1000;
        return delay;
    }

    /**
     * Delegates to the shared BitmapCache with this view's context, and the result arrives through
     * the callback.
     */
    public void loadImage(String imageUrl, BitmapCache.BitmapCallback callback) {
        BitmapCache.getShared().loadBitmap(getContext(), imageUrl, callback);
    }

    /**
     * Binds clicks twice, first on the ad view and then on its container. Each call has its own
     * try, so a failure in the first still lets the second run. That includes a ClassCastException
     * when the layout params are not FrameLayout params. Errors are only logged.
     */
    @Override
    public void registerView(final AdView adView) {
        try {
            nativeAdData.bindView(
                    adView,
                    mClickViewlist,
                    (FrameLayout.LayoutParams) adView.getView().getLayoutParams());
        } catch (Exception e) {
            LogUtils.dThrowable(StringCodec.decode(new byte[]{}, 188), StringCodec.decode(new byte[]{}, 213), e);
        }

        try {
            nativeAdData.bindContainer(
                    (ViewGroup) adView.getView(),
                    mClickViewlist,
                    adView.getView().getLayoutParams());
        } catch (Exception e) {
            LogUtils.dThrowable(StringCodec.decode(new byte[]{}, 183), StringCodec.decode(new byte[]{}, 97), e);
        }
    }

    @Override
    public void setAdResources(final ViewHost viewHost) {
        //  视频view
        View medaiView = nativeAdData.getMediaView();
        if (medaiView != null) {
            // A view can have only one parent, so the media view is detached from any earlier
            // parent before setMediaViewParams places it; adding a view that still has a parent
            // throws.
            ViewGroup parentView = (ViewGroup) medaiView.getParent();
            if (parentView != null) {
                parentView.removeView(medaiView);
            }
            adResourcesReady = true;
            setMediaViewParams(medaiView);
        } else {
            //  没有背景大图  所以自己加载一张
            String imgUrl = getImageUrl();
            // A bitmap the ad data already holds is used directly and no download is started.
            if (nativeAdData.getImageBitmap() != null) { //  已经缓存
                adResourcesReady = true;
                setImageViewParams(nativeAdData.getImageBitmap());
            } else {
                if (!TextUtils.isEmpty(imgUrl)) {//  要缓存了
                    // The download completes later, so the success callback does the
                    // register-and-attach step itself and the method returns right after starting
                    // it.
                    loadImage(imgUrl, new BitmapCache.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(String imgUrl, Bitmap bitmap) {
                            // If adParam is null when the bitmap arrives, nothing is shown.
                            if (adParam == null) {
                                LogUtils.d(StringCodec.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 245));
                                return;
                            }

                            if (bitmap == null) {
                                adParam.logEvent(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 192), "", "");
                                return;
                            }

                            // A recycled bitmap cannot be drawn, so it is rejected the same way as
                            // a missing one and the ad is not attached.
                            if (bitmap.isRecycled()) {
                                adParam.logEvent(StringCodec.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 75), "", "");
                                return;
                            }

                            // Storing the bitmap on the ad data lets a later call to
                            // setAdResources take the branch that skips the download.
                            nativeAdData.setImage(bitmap);
                            adResourcesReady = true;
                            setImageViewParams(bitmap);
                            if (NativeAdBaseView.this.builder != null)
                                registerView(NativeAdBaseView.this.builder.build());
                            addAdView(viewHost, adType());
                        }

                        @Override
                        public void onBitmapError(String imgUrl, String error) {
                            if (adParam == null) {
                                LogUtils.d(StringCodec.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 249));
                                return;
                            }
                            // Same split as in addAdView: an id of -1 goes to the static
                            // IMAGE_LOAD error report. The view is never attached on this path.
                            if (adParam.getId() != -1) {
                                adParam.logEvent(StringDecoder.decode(new byte[]{}, 180), error, "", "");
                            } else {
                                AdInfo.reportError(adParam.getParam(StringDecoder.decode(new byte[]{}, 224)), AdInfo.ErrorType.IMAGE_LOAD, adParam.getRequestId());
                            }
                        }
                    });
                    return;
                } else {
                    // With no usable URL the failure is reported and the view is not attached.
                    if (adParam.getId() != -1) {
                        adParam.logEvent(StringCodec.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 140), "", "");
                    } else {
                        AdInfo.reportError(adParam.getParam(StringDecoder.decode(new byte[]{}, 245)), AdInfo.ErrorType.IMAGE_LOAD, adParam.getRequestId());
                    }
                    return;
                }
            }
        }

        // Reached only by the media-view and held-bitmap paths. A null builder skips click
        // binding, but the view is still attached.
        if (adResourcesReady) {
            if (this.builder != null) registerView(this.builder.build());
            addAdView(viewHost, adType());
        }
    }

    /**
     * Makes the given label show download status by registering a listener on the ad data; a null
     * label turns every update into a no-op.
     */
    public void setDownloadListener(final TextView actionTxt) {
        AdSlot.DownloadListener2 down1 = new AdSlot.DownloadListener2() {
            @Override
            public void onStart() {
                if (actionTxt != null) actionTxt.setText(StringCodec.decode(new byte[]{}, 66));
            }

            @Override
            public void onProgress(int progress) {
                if (actionTxt != null) {
                    // The text is a decoded prefix, the progress number and a decoded suffix, so
                    // 42 appears between the two.
                    actionTxt.setText(StringCodec.decode(new byte[]{}, 199) + progress + StringCodec.decode(new byte[]{}, 248));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the label goes back to the ad's description, or keeps its current text
                // when the description is empty.
                if (actionTxt != null
                        && !TextUtils.isEmpty(
                                nativeAdData.getDescription())) {
                    actionTxt.setText(nativeAdData.getDescription());
                }
            }

            @Override
            public void onFinish() {
                if (actionTxt != null) {
                    actionTxt.setText(StringDecoder.decode(new byte[]{}, 110));
                }
            }
        };

        nativeAdData.setDownloadListener(down1);
    }

    /**
     * Appends a title label and then a logo picture to the given row. The label is added only for
     * a non-empty title, and the picture is added whenever there is ad data.
     */
    public void setGGLogo(LinearLayout layout) {
        if (nativeAdData == null) return;
        if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
            TextView logoTxt = new TextView(getContext());
            logoTxt.setId(ItemIds.LOGO_TEXT);
            try {
                logoTxt.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 236)));
            } catch (RuntimeException e) {
                // the colour's name is hidden: the label keeps no background
            }
            logoTxt.setText(nativeAdData.getTitle());
            logoTxt.setPadding(DensityUtil.dp(getContext(), 5f), 0, DensityUtil.dp(getContext(), 5f), 0);
            logoTxt.setGravity(Gravity.CENTER);
            logoTxt.setTextColor(Color.WHITE);
            logoTxt.setTextSize(10);
            logoTxt.setText(nativeAdData.getTitle());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(logoTxt, param);
        }

        // The logo's height is fixed at 15dp in both branches below; only its width varies.
        int dp_15 = DensityUtil.dp(getContext(), 15f);
        int logoWidth;
        // GGICON
        ImageView logoImg = new ImageView(getContext());
        if (nativeAdData.getLogo() != null) {
            // keep the logo's aspect ratio at a height of 15dp
            logoWidth = (int) ((float) nativeAdData.getLogo().getWidth()
                    / nativeAdData.getLogo().getHeight() * dp_15);
            logoImg.setImageBitmap(nativeAdData.getLogo());
        } else {
            // Without a logo bitmap a built-in resource is shown at a fixed 30dp by 15dp.
            logoWidth = DensityUtil.dp(getContext(), 30f);
            logoImg.setImageResource(DimenIds.GG_LOGO);
        }
        logoImg.setId(ItemIds.LOGO_IMAGE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                logoWidth, DensityUtil.dp(getContext(), 15f));
        // The 10dp left margin separates the logo from the title label, or from the row's start
        // when there is no label.
        layoutParams.leftMargin = DensityUtil.dp(getContext(), 10f);
        layout.addView(logoImg, layoutParams);
    }
}
