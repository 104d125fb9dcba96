/*
 * Builds a white vertical card entirely in code, with a close icon, the ad title, a 160dp media
 * frame holding a logo slot, and an optional button. createView must run first, because
 * setImageViewParams and setMediaViewParams insert content into the mediaView it creates and then
 * call setGGLogo on its logo slot. The media frame and the button are both added to
 * mClickViewlist. The builder receives the same ids the children carry.
 */
package app.ad.core.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.nativeview.NativeAdBaseView;
import app.core.ui.DensityUtil;
import app.res.ids.DimenIds;
import app.res.ids.ItemIds;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;

import org.telrorix.w.R;

/** The card of a message ad of the other categories: title, picture, call-to-action button and close icon. */
public class DefaultAdView extends NativeAdBaseView {

    public LinearLayout layout;
    public FrameLayout mediaView;
    public LinearLayout logoView;
    public TextView button;

    public DefaultAdView(Context context, NativeAdRenderer renderer) {
        super(context, renderer);
    }

    @Override
    public String adType() {
        // The ad type is the placement carried by the base view's adParam, not a fixed string.
        return adParam.getPlacement();
    }

    @Override
    public void createView() {
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getContext());
        title.setId(ItemIds.titleId);
        title.setTextColor(Color.DKGRAY);
        title.setText(nativeAdData.getTitle());
        mediaView = new FrameLayout(getContext());
        mediaView.setId(ItemIds.mediaViewId);
        logoView = new LinearLayout(getContext());
        logoView.setId(ItemIds.logoViewId);
        // -2 is WRAP_CONTENT, so the logo slot keeps its own size in the media frame's
        // bottom-right corner, drawn over anything later inserted at index 0.
        mediaView.addView(logoView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));
        button = new TextView(getContext());
        button.setId(ItemIds.buttonId);
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(R.drawable.ad_button);
        button.setText(nativeAdData.getButtonText());
        // An empty or null button text sets GONE, so the button takes no space in the card.
        button.setVisibility(TextUtils.isEmpty(nativeAdData.getButtonText()) ? GONE : VISIBLE);
        ImageView close = new ImageView(getContext());
        close.setImageResource(DimenIds.closeIconResId);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Weight 0 keeps the close icon at its wrapped size at the top of the column.
        layout.addView(close, new LinearLayout.LayoutParams(-2, -2, 0));
        layout.addView(title);
        // -1 is MATCH_PARENT: the frame spans the card's width at 160dp, converted to pixels for
        // the screen's density.
        layout.addView(mediaView, new LinearLayout.LayoutParams(-1, DensityUtil.dp(getContext(), 160)));
        layout.addView(button, new LinearLayout.LayoutParams(-2, -2));
        addView(layout, new FrameLayout.LayoutParams(-1, -2));
        mClickViewlist.add(mediaView);
        mClickViewlist.add(button);
        // Each id given here matches one set on a child above, so the builder can find those views
        // inside layout.
        builder = new AdView.AdViewBuilder(layout).titleId(ItemIds.titleId).mediaId(ItemIds.mediaViewId)
                .logoId(ItemIds.logoViewId).buttonId(ItemIds.buttonId);
        setDownloadListener(button);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        // Index 0 places the picture beneath the logo slot, and FIT_CENTER scales the whole bitmap
        // into the 160dp frame without cropping.
        mediaView.addView(image, 0, new FrameLayout.LayoutParams(-1, -1));
        setGGLogo(logoView);
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaView.addView(view, 0, new FrameLayout.LayoutParams(-1, -1));
        setGGLogo(logoView);
    }

    @Override
    public boolean setShowLayoutParams() {
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        return true;
    }
}
