/*
 * Builds the own network's bottom banner from one server ad. loadAd asks NativeAdLoader for one
 * ad, fetches its first picture with ImageLoader and only then calls createView, so onBannerLoaded
 * receives a finished view. A missing ad, picture list or picture ends in onBannerLoadFail
 * instead. createView stacks the picture, title, logo and close icon in a FrameLayout and
 * registers it with the ad, whose show, click and error events are mapped onto BannerListener.
 */
package ad.sdk.ads.core.nativeloader.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;
import app.core.ui.DensityUtil;
import app.core.ui.ViewRemover;
import app.media.player.core.ImageLoader;
import org.telrorix.w.R;

/**
 * The own network's banner: one ad of its server for the placement, shown as its picture with its title, the
 * ad logo and a close icon. It tells its listener when the view is ready, shown, tapped and closed.
 */
public class BannerAd {

    public interface BannerListener {
        void onBannerLoaded(View view);

        void onBannerLoadFail(String error);

        void onBannerShow();

        void onBannerClose();

        void onBannerClicked();
    }

    public final Context context;
    public final String placeId;

    public BannerAd(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public void loadAd(final BannerListener listener) {
        new NativeAdLoader(context, placeId).loadAd(1, new NativeAdLoader.AdListCallback() {
            @Override
            public void loadSuccess(List<NativeAd> adList) {
                // A null or empty list, a null first ad and an ad with no pictures all fail as "no
                // ad"; any ads after the first are ignored.
                if (adList == null || adList.isEmpty() || adList.get(0) == null || adList.get(0).getImgList() == null
                        || adList.get(0).getImgList().isEmpty()) {
                    listener.onBannerLoadFail("no ad");
                    return;
                }
                final NativeAd ad = adList.get(0);
                // The cast is needed because getImgList returns a raw List.
                new ImageLoader(context).load((String) ad.getImgList().get(0), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        listener.onBannerLoaded(createView(ad, bitmap, listener));
                    }

                    @Override
                    public void onFail() {
                        listener.onBannerLoadFail("no picture");
                    }
                });
            }

            @Override
            public void loadFailed(String msg) {
                listener.onBannerLoadFail(msg);
            }
        });
    }

    public View createView(final NativeAd ad, Bitmap bitmap, final BannerListener listener) {
        final FrameLayout banner = new FrameLayout(context);
        // The banner is full width (-1 is MATCH_PARENT) and 60 dp tall; the bottom gravity applies
        // when its parent is a FrameLayout.
        banner.setLayoutParams(new FrameLayout.LayoutParams(-1, DensityUtil.dp(context, 60), Gravity.BOTTOM));
        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setImageBitmap(bitmap);
        banner.addView(picture, new FrameLayout.LayoutParams(-1, -1));
        TextView title = new TextView(context);
        title.setText(ad.getTittle());
        title.setTextColor(Color.WHITE);
        // 0x99000000 is an ARGB color: black with alpha 0x99, so the picture shows through behind
        // the title.
        title.setBackgroundColor(0x99000000);
        // -2 is WRAP_CONTENT, so the title takes only the size of its text in the bottom-left
        // corner.
        banner.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.LEFT));
        ImageView logo = new ImageView(context);
        logo.setImageResource(R.drawable.ad_logo);
        banner.addView(logo, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.ad_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing removes the view and destroys the ad with removeMap true, which releases
                // the player and drops its listeners, so the ad cannot be shown again.
                ViewRemover.removeView(banner);
                ad.destroyAd(true);
                listener.onBannerClose();
            }
        });
        banner.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        // Only the picture runs the click action; the container is registered for the show report.
        ad.registerView(banner, java.util.Collections.<View>singletonList(picture), new NativeAdLoader.AdActionListener() {
            @Override
            public void onShow() {
                listener.onBannerShow();
            }

            @Override
            public void onClick() {
                listener.onBannerClicked();
            }

            @Override
            public void onError() {
                // A click whose target no app can open is reported as a load failure, even after
                // the banner was shown.
                listener.onBannerLoadFail("click failed");
            }
        });
        return banner;
    }
}
