package ad.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import sdk.core.ad.template.AdView;

/**
 * A loaded ad of a network, handed back through AdInfo.LoadCallback.onSuccess and kept by NativeAdProxy
 * under its ad's id until it is shown. The native renderers of the networks are AdSlots.
 */
public class AdSlot {

    public AdInfo adInfo;

    public AdSlot(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public AdInfo getInfo() {
        return adInfo;
    }

    public int getAdId() {
        return adInfo != null ? adInfo.getId() : -1;
    }

    public String getPosition() {
        return adInfo != null ? adInfo.getPlacement() : "";
    }

    public int getStatus() {
        return adInfo != null ? adInfo.getState() : AdInfo.STATE_IDLE;
    }

    /**
     * Download progress of an app an ad offers. The network side calls onStart, onProgress, onError and
     * onDownloadComplete; a view hears them under either set of names it implements.
     */
    public interface DownloadListener2 {
        default void onStart() {
            onDownloadStarted();
        }

        default void onProgress(int progress) {
            onDownloadProgress(progress);
        }

        default void onError(int code, String message) {
            onDownloadFailed(code, message);
        }

        default void onDownloadComplete() {
            onFinish();
            onDownloadCompleted();
        }

        default void onFinish() {
        }

        default void onDownloadStarted() {
        }

        default void onDownloadProgress(int progress) {
        }

        default void onDownloadFailed(int code, String message) {
        }

        default void onDownloadCompleted() {
        }
    }

    /** A network's registering of the views a native view lays its ad out in, for its clicks and impression. */
    public interface ViewRegistrarCallback {
        void registerViews(AdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Registers a shown ad view's clickable views with the network that serves the ad (bind or bindViews). */
    public interface NativeViewBinder {
        default void bindViews(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
            bind(container, clickViews, params);
        }

        default void bind(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        }
    }
}
