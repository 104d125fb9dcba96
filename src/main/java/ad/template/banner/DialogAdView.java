/*
 * Builds and sizes a native ad shown as a dialog centered in this view. createView picks the
 * content by message type: for one type it builds a white FrameLayout holding only a media frame,
 * and for the others it inflates a layout and looks up its container, media frame and two close
 * icons. setImageViewParams and setMediaViewParams then place the ad's bitmap or media view,
 * centered, into that media frame. setShowLayoutParams sizes and positions the whole view from
 * numeric extras on adParam, fitted to the screen, and returns false after reporting an error when
 * it cannot. createView has to run first, since the other methods read the views and message type
 * it stores.
 */
package ad.template.banner;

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
import android.widget.RelativeLayout;

import com.mediaview.MediaFrameLayout;

import app.strings.AdDecoder;
import app.strings.AdDecoder2;
import app.helper.LayoutWidthUtils;
import ad.manager.ViewHost;
import ad.manager.AdManager;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import ads.nativeview.NativeAdBaseView;
import app.core.ui.DensityUtil;
import app.util.DeviceInfo;
import app.util.LogUtils;
import app.util.Size;
import app.remote.config2.SplashConfig;
import app.res.ids.DimenIds;
import app.res.ids.ItemIds;
import app.res.ids.ViewIds;

public class DialogAdView extends NativeAdBaseView {

    private ViewHost adContainer;
    /**
     * These four are filled only by the inflated layout in createView and stay null when the
     * code-built FrameLayout branch is taken.
     */
    private RelativeLayout adLayout;
    private MediaFrameLayout mediaLayout;
    private ImageView closeView1;
    private ImageView closeView2;

    /**
     * Root of the ad content, added centered to this view by createView; setShowLayoutParams later
     * may resize it and looks up the close layer inside it.
     */
    private ViewGroup dialogView;

    private String TAG = AdDecoder2.decode(new byte[] {}, 0x47);
    /**
     * Message type copied from adParam in createView and compared in setShowLayoutParams to choose
     * a layout; in that method's default case it is replaced with a decoded constant.
     */
    private String msgType;

    public DialogAdView(Context context, NativeAdRenderer adNativeAdInterface) {
        super(context, adNativeAdInterface);
    }

    /**
     * Wires each close icon that createView found to closeAd; an icon left null is skipped.
     */
    private void setViewListener() {

        if (closeView1 != null) {
            closeView1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        if (closeView2 != null) {
            closeView2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        // consume clicks on the background
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public String adType() {
        // Reads the type from adParam on each call rather than from the msgType field.
        return adParam.getMsgType();
    }

    @Override
    public void createView() {
        FrameLayout.LayoutParams layoutParams;
        msgType = adParam.getMsgType();
        // Chooses between a code-built layout and an inflated one by comparing the ad's message
        // type with a decoded constant.
        if (TextUtils.equals(msgType, AdDecoder.decode(new byte[] {}, 0x6))) {
            dialogView = new FrameLayout(getContext());
            dialogView.setBackgroundColor(Color.WHITE);

            mediaLayout = new MediaFrameLayout(getContext());

            dialogView.addView(mediaLayout);
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated without a root, so the layout's own root params are dropped; wrap-content
            // params are supplied when it is added below.
            dialogView = (ViewGroup) inflater.inflate(ViewIds.tabId, null);
            adLayout = (RelativeLayout) dialogView.findViewById(ItemIds.containerId);
            mediaLayout = (MediaFrameLayout) dialogView.findViewById(ItemIds.mediaContainerId);
            closeView1 = (ImageView) dialogView.findViewById(ItemIds.closeView1Id);
            closeView2 = (ImageView) dialogView.findViewById(ItemIds.closeView2Id);
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        builder = new AdView.AdViewBuilder(dialogView).mediaId(ItemIds.mediaContainerId);

        // Runs after the lookups above so the close icons it wires are already set.
        setViewListener();

        mClickViewlist.add(adLayout);
        mClickViewlist.add(mediaLayout);

        layoutParams.gravity = Gravity.CENTER;

        // dialogView is centered at wrap-content size; setShowLayoutParams later sets this view's
        // own params, and changes dialogView's only in the default case with a matching radius.
        addView(dialogView, layoutParams);

    }

    @Override
    public void setImageViewParams(Bitmap adIcon) {
        // Wraps the bitmap in a new ImageView that spans the media frame's width and keeps its
        // aspect with FIT_CENTER; each call adds another child.
        ImageView imageView = new ImageView(getContext());

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(adIcon);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        mediaLayout.addView(imageView, layoutParams);

    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaLayout.addView(view, layoutParams);
        LayoutWidthUtils.watchViewWidth(view);
    }

    @Override
    public boolean setShowLayoutParams() {
        // Screen size, read through the application, bounds both the square container and the
        // shrink step below.
        Size size = DeviceInfo.getScreenSize(AdManager.getManager().getApplication());
        try {
            // All four extras must parse as integers, even for the message types that never use
            // them; a failed parse lands in the catch, which reports and returns false.
            int width = Integer.parseInt(adParam.getExtra(AdDecoder.decode(new byte[] {}, 0xBC)));
            int height = Integer.parseInt(adParam.getExtra(AdDecoder2.decode(new byte[] {}, 0x1B)));

            int margin_x = Integer.parseInt(adParam.getExtra(AdDecoder2.decode(new byte[] {}, 0x9)));
            int margin_y = Integer.parseInt(adParam.getExtra(AdDecoder.decode(new byte[] {}, 0xF5)));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            // Stays empty when the ad has no radius value, so none of the radius checks below
            // match; otherwise it is lowercased before the comparisons.
            String imageRadius = "";
            LogUtils.debugMessage(TAG, AdDecoder.decode(new byte[] {}, 0x4D) + adParam.getAdId());
            if (!TextUtils.isEmpty(adParam.getImageRadius())) {
                imageRadius = adParam.getImageRadius().toLowerCase();
            }
            // For this type the view fills its parent's height as well as width, behind a
            // background color parsed from a decoded string.
            if (msgType.equals(AdDecoder2.decode(new byte[] {}, 0x84))) {
                int padding = DensityUtil.dpToPx(getContext(), 10.0F);
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                setBackgroundColor(Color.parseColor(AdDecoder.decode(new byte[] {}, 0x7D)));

                if (TextUtils.equals(imageRadius, AdDecoder2.decode(new byte[] {}, 0xEF))) {
                    // Makes the inflated container a square as wide as the screen, for example
                    // 1080 by 1080 on a 1080-pixel-wide screen.
                    ViewGroup.LayoutParams params1 = adLayout.getLayoutParams();
                    params1.height = params1.width = size.getWidth();
                    adLayout.setLayoutParams(params1);
                }
                if (TextUtils.equals(imageRadius, AdDecoder.decode(new byte[] {}, 0x4F)) || TextUtils.equals(imageRadius, AdDecoder.decode(new byte[] {}, 0xE8))
                        || TextUtils.equals(imageRadius, AdDecoder.decode(new byte[] {}, 0x3))) {
                    // Puts a 10 dp framed border around the container and shows one close control
                    // chosen by the splash screen mode: closeView2 for mode 0, otherwise the close
                    // layer plus closeView1.
                    adLayout.setPadding(padding, padding, padding, padding);
                    adLayout.setBackgroundResource(DimenIds.frameBackgroundResId);
                    if (SplashConfig.getInstance().getScreenMode() == 0) {
                        closeView2.setVisibility(View.VISIBLE);
                    } else {
                        dialogView.findViewById(ItemIds.closeLayerId).setVisibility(View.VISIBLE);
                        closeView1.setVisibility(View.VISIBLE);
                    }
                }
            } else if (msgType.equals(AdDecoder2.decode(new byte[] {}, 0xB2))) {
                // A fresh match-width, wrap-height params object is centered, replacing the one
                // built above.
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
            } else {
                this.msgType = AdDecoder.decode(new byte[] {}, 0x0);
                // an ad placed below the screen fails; one that would reach past its bottom shrinks to fit
                if (margin_y > size.getHeight()) {
                    adParam.reportError(AdDecoder2.decode(new byte[] {}, 0x4A), AdDecoder.decode(new byte[] {}, 0x61), "", "");
                    return false;
                } else if (margin_y + height > size.getHeight()) {
                    // Scales width by the same factor as height to keep the aspect: on a 1080 by
                    // 1920 screen with width 800, height 900 and margin_y 1200, the space left is
                    // 720, so width becomes 800 * 720 / 900 = 640, height becomes 720, and
                    // margin_x becomes (1080 - 640) / 2 = 220, centering it. Multiplying before
                    // dividing limits integer truncation.
                    width = width * (size.getHeight() - margin_y) / height;
                    height = size.getHeight() - margin_y;
                    margin_x = (size.getWidth() - width) / 2;
                }

                // The margins position the view from its parent's top-left corner.
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.topMargin = margin_y;
                layoutParams.leftMargin = margin_x;

                if (TextUtils.equals(imageRadius, AdDecoder2.decode(new byte[] {}, 0x65))) {
                    // dialogView was added with FrameLayout params in createView, so the cast
                    // holds; the height is set to 90 percent of the width on both dialogView and
                    // this view, so width 640 gives 576.
                    FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
                    layoutParams.height = params1.height = (int) (width * 0.9);
                    dialogView.setLayoutParams(params1);
                }

                // Writes the final, possibly shrunk, values back into adParam's extras under
                // decoded keys, so adParam holds the size actually used.
                adParam.putExtra(AdDecoder2.decode(new byte[] {}, 0xC4), "" + width);
                adParam.putExtra(AdDecoder.decode(new byte[] {}, 0x26), "" + height);
                adParam.putExtra(AdDecoder2.decode(new byte[] {}, 0x21), "" + margin_x);
                adParam.putExtra(AdDecoder2.decode(new byte[] {}, 0x68), "" + margin_y);
                if (TextUtils.equals(imageRadius, AdDecoder.decode(new byte[] {}, 0x88))
                        || TextUtils.equals(imageRadius, AdDecoder.decode(new byte[] {}, 0x4F))) {
                    // A thinner 5 dp framed border than the first type's, with closeView2 as the
                    // close control.
                    int padding1 = DensityUtil.dpToPx(getContext(), 5.0F);
                    adLayout.setPadding(padding1, padding1, padding1, padding1);
                    adLayout.setBackgroundResource(DimenIds.frameBackgroundResId);
                    closeView2.setVisibility(View.VISIBLE);
                }
                // Stretches the media frame to its container's width; it received params from its
                // parent in createView, so getLayoutParams returns them here.
                ViewGroup.LayoutParams params3 = mediaLayout.getLayoutParams();
                params3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaLayout.setLayoutParams(params3);
            }

            // Every successful branch ends here; the first two types keep match-parent width with
            // no margins.
            setLayoutParams(layoutParams);
            return true;
        } catch (Exception e) {
            // Any exception during sizing, including a failed parse, is reported through adParam
            // and logged with the ad id, and false is returned.
            adParam.reportError(AdDecoder.decode(new byte[] {}, 0xD2), AdDecoder2.decode(new byte[] {}, 0x42), "", "");
            LogUtils.dThrowable(TAG, AdDecoder2.decode(new byte[] {}, 0xEE) + adParam.getAdId() + AdDecoder.decode(new byte[] {}, 0x46), e);
            return false;
        }
    }
}
