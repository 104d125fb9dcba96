/*
 * Builds a picture ad in code as a FrameLayout stack: a full-width media frame, a logo slot at its
 * bottom-right, and a close icon at its top-right. createView must run before setImageViewParams
 * or setMediaViewParams, which add content to its mediaView and then call setGGLogo on the logo
 * slot. Only the media frame is added to mClickViewlist.
 */
package app.ad.core.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.nativeview.NativeAdBaseView;
import app.core.ui.DensityUtil;
import app.res.ids.DimenIds;
import app.res.ids.ItemIds;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;

/** A picture ad (categories 16 to 18): the picture across the screen's width, its logo and a close icon. */
public class ImageAdView extends NativeAdBaseView {

    public FrameLayout layout;
    public FrameLayout mediaView;
    public LinearLayout logoView;

    public ImageAdView(Context context, NativeAdRenderer renderer) {
        super(context, renderer);
    }

    @Override
    public String adType() {
        return adParam.getPlacement();
    }

    @Override
    public void createView() {
        layout = new FrameLayout(getContext());
        mediaView = new FrameLayout(getContext());
        mediaView.setId(ItemIds.mediaViewId);
        logoView = new LinearLayout(getContext());
        logoView.setId(ItemIds.logoViewId);
        // A FrameLayout draws its children in the order they are added, so the logo and then the
        // close icon sit on top of the media.
        layout.addView(mediaView, new FrameLayout.LayoutParams(-1, -2));
        layout.addView(logoView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));
        ImageView close = new ImageView(getContext());
        close.setImageResource(DimenIds.closeIconResId);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        layout.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        addView(layout, new FrameLayout.LayoutParams(-1, -2));
        mClickViewlist.add(mediaView);
        builder = new AdView.AdViewBuilder(layout).mediaId(ItemIds.mediaViewId).logoId(ItemIds.logoViewId);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView image = new ImageView(getContext());
        // With a MATCH_PARENT width, adjustViewBounds derives the height from the bitmap's aspect
        // ratio; for example, a 1000x500 bitmap in a 1080px-wide frame is 540px tall.
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        mediaView.addView(image, new FrameLayout.LayoutParams(-1, -2));
        setGGLogo(logoView);
    }

    @Override
    public void setMediaViewParams(View view) {
        // Non-bitmap media gets a fixed 200dp height instead of a height derived from its content.
        mediaView.addView(view, new FrameLayout.LayoutParams(-1, DensityUtil.dp(getContext(), 200)));
        setGGLogo(logoView);
    }

    @Override
    public boolean setShowLayoutParams() {
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        return true;
    }
}
