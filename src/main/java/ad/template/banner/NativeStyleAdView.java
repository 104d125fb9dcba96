/*
 * Shows a native ad as a banner inside the base native ad view. createView picks a layout from the
 * substyle in adParam: either an inflated template with title, description, call-to-action button
 * and close icon, or a bare frame holding only the ad's media view and a close icon. showAd then
 * sizes the banner by substyle and either hands resource loading to setAdResources or registers
 * the built views and attaches at once. Once attached, the button pulses in scale, and closing
 * recycles the background bitmap this view holds.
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

import ads.nativeview.NativeAdBaseView;

import app.res.ids.DimenIds;
import app.res.ids.ItemIds;
import app.res.ids.ViewIds;

import app.core.ui.DensityUtil;

import app.util.LogUtils;

import image.cache.BitmapCache;

import ad.manager.ViewHost;

import sdk.core.ad.template.NativeAdRenderer;
import sdk.core.ad.template.AdView.AdViewBuilder;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class NativeStyleAdView extends NativeAdBaseView {
    private final String TAG = StringDecoder.decode(new byte[]{}, 32);
    /**
     * Copied from adParam in createView. 9 to 11 select the code-built layout, 4 selects the
     * full-width button, and setShowLayoutParams maps each value to a height.
     */
    public int substyle;
    private LinearLayout logoView;
    private TextView mTittle;
    private TextView mDesc;
    private ImageView mClose;
    private TextView button;
    /**
     * Bitmap this view owns for the media background: either the RGB_565 copy from
     * setImageViewParams or a bitmap fetched in setMediaBG. closeAd recycles and clears it.
     */
    private Bitmap bgBitmap;
    /**
     * Banner height in pixels, set by setShowLayoutParams from a dp value chosen by substyle.
     */
    public int mHeight;
    /**
     * Assigned only by defaultStyle, from the inflated template.
     */
    private AspectRatioFrameLayout mediaLayout;
    private ViewGroup layout;


    public NativeStyleAdView(Context context, NativeAdRenderer mNativeRenderer) {
        super(context, mNativeRenderer);
    }
    /**
     * Inflates the template, binds its views and fills their text from nativeAdData. nativeAdData
     * and adParam are read without null checks, so both must be set before createView runs.
     */
    private void defaultStyle(){
        layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(ViewIds.layoutId, null);
        addView(layout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        mTittle = findViewById(ItemIds.titleId);
        mDesc = findViewById(ItemIds.descId);
        mClose = findViewById(ItemIds.closeId);
        logoView = findViewById(ItemIds.logoId);
        mediaLayout = findViewById(ItemIds.mediaId);
        View mCta = findViewById(ItemIds.ctaId);
        // Records the media and logo ids so that registerView in showAd can bind them. The button
        // id is added below, once the substyle has chosen the button.
        builder = new AdViewBuilder(layout)
                .mediaId(ItemIds.mediaId)
                .logoId(ItemIds.logoId);
        // Fallback label, used when the ad gives no call to action.
        String bText = StringDecoder2.decode(new byte[]{}, 185);
        if (!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
            bText = nativeAdData.getCallToAction();
        }
        if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
            mTittle.setVisibility(VISIBLE);
            mTittle.setText(nativeAdData.getTitle());
        } else {
            mTittle.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(nativeAdData.getDescription())) {
            mDesc.setVisibility(VISIBLE);
            mDesc.setText(nativeAdData.getDescription());
        } else {
            mDesc.setVisibility(GONE);
        }
        // An empty title still shows text: the view is made visible again with a fixed fallback
        // string, overriding the GONE set just above.
        if (TextUtils.isEmpty(nativeAdData.getTitle())) {
            mTittle.setVisibility(VISIBLE);
            mTittle.setText(StringDecoder.decode(new byte[]{}, 252));
        }
        // The CTA container's width follows the button choice. Substyle 4 uses the wide button and
        // stretches the container to full width; any other value uses the compact button and wraps
        // its content.
        ViewGroup.LayoutParams params = mCta.getLayoutParams();
        if (substyle == 4) {
            button = findViewById(ItemIds.wideButtonId);
            builder.buttonId(ItemIds.wideButtonId);
            params.width = LayoutParams.MATCH_PARENT;
        }else {
            button = findViewById(ItemIds.buttonId);
            builder.buttonId(ItemIds.buttonId);
            params.width = LayoutParams.WRAP_CONTENT;
        }
        button.setVisibility(VISIBLE);
        button.setText(bText);
        mCta.setLayoutParams(params);
        // The close icon moves to the right edge only when the close alignment from adParam is
        // non-empty and equals one fixed value. Otherwise it keeps the template's position. The
        // cast requires its parent to be a RelativeLayout.
        String theme = adParam.getCloseAlign();
        if (!TextUtils.isEmpty(theme) && StringDecoder2.decode(new byte[]{}, 143).equals(theme)) {
            RelativeLayout.LayoutParams mCloseP = (RelativeLayout.LayoutParams) mClose.getLayoutParams();
            mCloseP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, mClose.getId());
        }
    }
    /**
     * Builds the layout in code for substyles 9 to 11: a FrameLayout with the ad's media view, if
     * any, and a close icon at top-left. No title, description or button is created, so button
     * stays null and addAdView skips the pulse.
     */
    private void newStyle(){

        layout = new FrameLayout(getContext());
        addView(layout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        builder = new AdViewBuilder(layout).mediaId(ItemIds.mediaId);

        // The close icon is size by size. Half of size offsets the media box from the top-left
        // corner, so an 18dp icon gives a 9dp margin.
        int size = DensityUtil.dp(getContext(),18.0F);
        if (nativeAdData.getMediaView() != null) {
            View videoView = nativeAdData.getMediaView();
            // A view can have only one parent, so the media view is detached from any earlier
            // parent before being added. Failures are only printed.
            try {
                if (videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeView(videoView);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            FrameLayout videoLayout = new FrameLayout(getContext());
            // Giving the wrapper the media id makes the builder's mediaId point at it.
            videoLayout.setId(ItemIds.mediaId);
            int videoSize = DensityUtil.dp(getContext(),2.0F);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoSize, videoSize);
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.leftMargin = params.topMargin = size / 2;
            videoLayout.addView(videoView);
            layout.addView(videoLayout, params);
        }
        mClose = new ImageView(getContext());
        mClose.setImageResource(DimenIds.closeIconRes);
        FrameLayout.LayoutParams mCloseP = new FrameLayout.LayoutParams(size, size);
        mCloseP.gravity = Gravity.LEFT | Gravity.TOP;
        layout.addView(mClose, mCloseP);
    }
    /**
     * Layers a background into adInfoView. With a bitmap, it adds a center-cropped image plus a
     * stretched overlay. Without one, it adds the same pair and fills the image from getImageUrl,
     * or sets a solid color when there is no URL. These layers lie under views added afterwards,
     * so both callers add their media last.
     */
    private void setMediaBG(AspectRatioFrameLayout adInfoView, Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.getWidth();
            bitmap.getHeight();
            final ImageView bgImageView = createBGImageView(getContext(), bitmap);
            bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adInfoView.addView(bgImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(DimenIds.overlayRes);
            adInfoView.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String bgUrl = getImageUrl();
            if (!TextUtils.isEmpty(bgUrl)) {
                final ImageView bgImageView = createBGImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                adInfoView.addView(bgImageView, params);
                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(DimenIds.overlayRes);
                adInfoView.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The fetch reports back later through these callbacks. Both return early if
                // adParam has become null. A loaded bitmap fills the waiting image view and goes
                // into bgBitmap for closeAd to recycle; a null bitmap or an error sets a fixed
                // background color instead.
                loadImage(bgUrl, new BitmapCache.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(String url, Bitmap bitmapT) {
                        if (adParam == null) {
                            LogUtils.d(StringDecoder2.decode(new byte[]{}, 150),StringDecoder2.decode(new byte[]{}, 139));
                            return;
                        }
                        if (bitmapT == null) {
                            LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 152));
                            adInfoView.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 32)));
                        } else {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 156), StringDecoder2.decode(new byte[]{}, 140));
                            bgBitmap = bitmapT;
                            bgImageView.setImageBitmap(bgBitmap);
                        }
                    }
                    @Override
                    public void onBitmapError(String url, String error) {
                        if (adParam == null) {
                            LogUtils.d(StringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 43));
                            return;
                        }
                        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 246) + error);
                        adInfoView.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 181)));
                    }
                });
            } else {
                adInfoView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 122)));
            }
        }
        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 52), StringDecoder2.decode(new byte[]{}, 87));
    }

    /**
     * After the base class attaches the view, starts an endless pulse on the button. X and Y scale
     * both run 1.0 to 0.8 to 1.0 together over 1000 ms, and repeat count -1 makes them loop
     * forever. The set is kept in the inherited animator field.
     */
    @Override
    public void addAdView(ViewHost viewHost, String handleType) {
        super.addAdView(viewHost, handleType);
        if (button == null) {
            return;
        }
        AnimatorSet an = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(button, StringDecoder2.decode(new byte[]{}, 99), new float[]{1.0f, 0.8f, 1.0f});
        ObjectAnimator sy = ObjectAnimator.ofFloat(button, StringDecoder.decode(new byte[]{}, 206), new float[]{1.0f, 0.8f, 1.0f});
        sx.setRepeatCount(-1);
        sy.setRepeatCount(-1);
        an.setDuration(1000);
        an.play(sx).with(sy);
        animator = an;
        an.start();
    }

    @Override
    public void closeAd() {
        super.closeAd();
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    @Override
    public String adType() {
        return StringDecoder2.decode(new byte[]{}, 167);
    }

    @Override
    public void createView() {
        substyle = adParam.getSubstyle();
        if (substyle == 9 || substyle == 10 || substyle == 11) {
            newStyle();
        }else {
            defaultStyle();
        }
        mClickViewlist.add(this);
        setViewListener();
    }


    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(ItemIds.imageId);
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        mediaLayout.setRatio(ratio);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        Bitmap fitBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        bgBitmap = fitBitmap;
        setMediaBG(mediaLayout, fitBitmap);
        mediaLayout.addView(imageView, params);
        setGGLogo(logoView);
    }
    @Override
    public void setMediaViewParams(View mediaView) {
        mediaLayout.setRatio(1.6f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtil.dp(getContext(),4.0F);
        params.gravity = Gravity.CENTER;
        setMediaBG(mediaLayout, nativeAdData.getImageBitmap());
        mediaLayout.addView(mediaView, params);
        setGGLogo(logoView);
    }


    @Override
    public boolean setShowLayoutParams() {
        int height = 100;
        boolean load = false;
        switch (substyle) {
            case 1:
                mDesc.setLines(2);
                load = true;
                height = 80;
                break;
            case 2:
                mDesc.setLines(2);
                load = true;
                break;
            case 3:
                mDesc.setLines(3);
                height = 120;
                load = true;
                break;
            case 4:
                mDesc.setLines(3);
                height = 150;
                load = true;
                break;
            case 9:
                height = 50;
                break;
            case 10:
                height =80;
                break;
            case 11:

                break;
            default:
                mTittle.setLines(1);
                mDesc.setLines(1);
                height = 50;
                load = true;
        }
        // mHeight holds the pixel value from DensityUtil.dp, and the banner spans full width at
        // that height.
        mHeight = DensityUtil.dp(getContext(), height);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeight));
        return load;
    }

    /**
     * The close icon closes the ad. The root gets a listener whose onClick is empty; setting any
     * listener makes an Android view clickable.
     */
    private void setViewListener() {
        if (mClose != null) {
            mClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only template layouts have a button, so only they get the download listener.
        if (button != null) {
            setDownloadListener(button);
        }
    }


    @Override
    public void showAd(ViewHost viewHost) {
        if (getParent() != null) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 175), StringDecoder2.decode(new byte[]{}, 91) + this);
            adParam.reportEvent(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 157), "", "");
            return;
        }
        if (setShowLayoutParams()) {
            setAdResources(viewHost);
        }else {
            adResourcesReady = true;
            if (builder != null) {
                registerView(builder.build());
            }
            addAdView(viewHost, adType());
        }
    }

}
