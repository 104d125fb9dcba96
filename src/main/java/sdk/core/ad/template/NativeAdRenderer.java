package sdk.core.ad.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import ad.manager.AdInfo;
import ad.manager.AdSlot;
import ad.nativeloader.NativeAd;
import app.ad.core.manager.Resource;
import com.mbridge.msdk.out.Campaign;

/**
 * A loaded native (self-rendered) ad as a network's agent fills it in: its texts, pictures or media view, and
 * how its views are registered with the network. The native templates (ad.template.banner) show it.
 */
public class NativeAdRenderer extends AdSlot {

    /** Video events of the ad's media view. */
    public interface VideoCallback {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();

        void onError(int code, String message);
    }

    public final Context context;
    public NativeAd nativeAd;
    public String title;
    public String desc;
    public String iconUrl;
    public String buttonDesc;
    public String creativeType;
    public Bitmap logo;
    public Bitmap image;
    public View mediaView;
    public List<String> imageList;
    public ViewGroup container;
    public NativeViewBinder viewBinder;
    public ViewRegistrarCallback viewRegistrar;
    public Campaign campaign;
    public DownloadListener2 downloadCallback;
    public VideoCallback videoCallback;
    /** The page request this ad was loaded for, where a page handler asked for it. */
    public Resource resource;

    public NativeAdRenderer(Context context, AdInfo adInfo) {
        super(adInfo);
        this.context = context;
    }

    public Resource getResource() {
        return resource;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescription(String desc) {
        setDesc(desc);
    }

    public String getDescription() {
        return desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public String getButtonText() {
        return buttonDesc;
    }

    public String getCallToAction() {
        return buttonDesc;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public View getMediaView() {
        return mediaView;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setImageUrls(List<String> urls) {
        setImageList(urls);
    }

    public List<String> getImageUrls() {
        return imageList;
    }

    /** The ad's main picture: the first of its pictures. */
    public String getMainImageUrl() {
        return imageList == null || imageList.isEmpty() ? null : imageList.get(0);
    }

    /** The main picture once it was loaded. */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    public void setViewBinder(NativeViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public void setViewRegistrar(ViewRegistrarCallback registrar) {
        viewRegistrar = registrar;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    /** Hands the shown view and its clickable views to the network, which reports show and click. */
    public void bindView(AdView adView, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (viewBinder != null) {
            viewBinder.bindViews((ViewGroup) adView.getView(), clickViews, params);
        }
        if (viewRegistrar != null) {
            viewRegistrar.registerViews(adView, clickViews, params);
        }
    }

    /** The container the ad is shown in, for a network that wraps it. */
    public void bindContainer(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        this.container = container;
    }

    public void setDownloadListener(DownloadListener2 listener) {
        downloadCallback = listener;
    }

    public DownloadListener2 getDownloadCallback() {
        return downloadCallback;
    }

    public VideoCallback getVideoCallback() {
        return videoCallback;
    }

    /** The ad is closed: it lets go of its views and callbacks. */
    public void destroy() {
        mediaView = null;
        image = null;
        container = null;
        viewBinder = null;
        downloadCallback = null;
        videoCallback = null;
    }
}
