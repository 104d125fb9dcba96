/*
 * Builds a native ad view whose content sits in one FrameLayout holding a media frame, a logo row,
 * a backdrop and a close icon. createView only creates these views, gives them ids and sets up the
 * builder and clickable container. setShowLayoutParams later attaches the children and sizes
 * everything from four integer extras, while setImageViewParams and setMediaViewParams fill the
 * media frame, stretching what they add to fill it.
 */
package ad.template.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mediaview.MediaFrameLayout;

import pl.droidsonroids.gif.GifImageView;
import app.strings.AdDecoder;
import app.strings.AdDecoder2;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import ads.nativeview.NativeAdBaseView;
import app.core.ui.DensityUtil;
import app.res.ids.DimenIds;
import app.res.ids.ItemIds;

public class FullscreenAdView extends NativeAdBaseView {

    private static final String TAG = null;
    private FrameLayout layout;
    private LinearLayout logoView;

    private MediaFrameLayout mMediaViewContainer;

    public FullscreenAdView(final Context context, final NativeAdRenderer adNetworkInterface) {
        super(context, adNetworkInterface);
    }

    @Override
    public String adType() {
        return AdDecoder2.decode(new byte[] {}, 73);
    }

    @Override
    public void createView() {
        layout = new FrameLayout(getContext());
        mMediaViewContainer = new MediaFrameLayout(getContext());
        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);

        // The ids let the builder below find the media frame and logo by ItemIds; both are
        // attached to layout only in setShowLayoutParams.
        layout.setId(ItemIds.containerId);
        mMediaViewContainer.setId(ItemIds.mediaContainerId);
        logoView.setId(ItemIds.logoId);

        // Only the outer layout is added now and registered as clickable.
        addView(layout);
        mClickViewlist.add(layout);

        builder = new AdView.AdViewBuilder(layout).mediaId(ItemIds.mediaContainerId).logoId(ItemIds.logoId);

    }

    @Override
    public void setImageViewParams(Bitmap adIcon) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(adIcon);
        // Stretches the ImageView across the media frame, while FIT_CENTER keeps the bitmap's
        // aspect inside it.
        mMediaViewContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void setMediaViewParams(View view) {
        mMediaViewContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean setShowLayoutParams() {
        int marginLeft, marginTop, width, height;
        try {
            // Each extra is parsed as a decimal integer; Integer.parseInt also throws
            // NumberFormatException for null, so a missing extra takes the failure path too.
            marginLeft = Integer.parseInt(adParam.getExtra(AdDecoder.decode(new byte[] {}, 0x7D)));
            marginTop = Integer.parseInt(adParam.getExtra(AdDecoder.decode(new byte[] {}, 0x31)));
            width = Integer.parseInt(adParam.getExtra(AdDecoder2.decode(new byte[] {}, 0xBA)));
            height = Integer.parseInt(adParam.getExtra(AdDecoder.decode(new byte[] {}, 0x8B)));
        } catch (NumberFormatException e) {
            // an ad without its size and place isn't shown: it fails, as the dialog template's does
            adParam.reportError("", String.valueOf(e.getMessage()), "", "");
            return false;
        }

        // Padding and close size are converted from dp so they scale with screen density.
        int padding = DensityUtil.dpToPx(getContext(), 2.0F);
        int closeIconSize = DensityUtil.dpToPx(getContext(), 15.0F);

        // The media frame's height is six fifths of the ad width in integer math: width 500 gives
        // 600, and width 501 gives 601 since 3006 / 5 truncates.
        FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(width, width * 6 / 5);
        mediaViewParams.gravity = Gravity.CENTER;

        mediaViewParams.setMargins(padding, padding, padding, padding);
        layout.addView(mMediaViewContainer, mediaViewParams);

        FrameLayout.LayoutParams logoViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoViewParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layout.addView(logoView, logoViewParams);
        setGGLogo(logoView);

        // add background view
        GifImageView background = new GifImageView(getContext());
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        background.setBackgroundResource(DimenIds.backgroundResId);
        layout.addView(background, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // add close button
        ImageView closeView = new ImageView(getContext());
        closeView.setImageResource(DimenIds.closeIconResId);

        // The close icon is a 15 dp square pinned top-right with the 2 dp margin.
        FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(closeIconSize, closeIconSize);

        closeLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeLayoutParams.setMargins(padding, padding, padding, padding);

        // Added last, so in this FrameLayout it draws above the other children and is offered
        // touches first.
        layout.addView(closeView, closeLayoutParams);

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // This view takes the parsed width and height, offset by the left and top margins; the
        // media frame's height comes from width, so it can differ from this height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.topMargin = marginTop;
        params.leftMargin = marginLeft;
        setLayoutParams(params);

        setBackgroundColor(Color.WHITE);
        return true;
    }
}
