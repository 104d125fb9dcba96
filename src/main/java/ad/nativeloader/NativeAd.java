/*
 * Holds one ad from the own ad server, filled in through its setters, and runs everything the ad
 * does after loading. loadVideo creates a MiniVideoView and fetches the video as a TaskExecutor
 * task. It then prepares the player through BitmapCache's handler, with this object as the
 * player's VideoListener, and relays each player callback to the caller's videoListener.
 * registerView routes taps to customClickAd and calls showReport once the container is attached;
 * both send pings and tell actionListener. The video, the APK and the pings are all fetched as
 * TaskExecutor tasks through the shared download and ping methods, and destroyAd releases the
 * player and drops the listeners.
 */
package ad.nativeloader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.media.player.core.BitmapCache;
import app.media.player.core.TaskExecutor;
import app.util.LogUtils;

/**
 * One ad of the SDK's own ad server, as NativeAdLoader reads it: its texts, pictures, video and click action.
 * It fetches its video for its media view (MiniVideoView) and hears the player's events, registers the views
 * that show it (a show report once they are on screen, the click action on a tap) and runs the click action:
 * an app download for type 1, else the address it opens.
 */
public class NativeAd implements VideoListener {

    public static final String TAG = "NativeAd";

    public final Context context;
    public String adId;
    /**
     * showPrefix is pinged by showReport, and reportPrefix and trackUrl by customClickAd; a null
     * or empty address sends no request.
     */
    public String showPrefix;
    public String reportPrefix;
    public String tittle;
    public String desc;
    public String iconUrl;
    public List<String> imgList;
    public String videoUrl;
    public Bitmap logo;
    public String pkgName;
    public String trackUrl;
    /**
     * Compared against NativeAdLoader's click-type constants in customClickAd to choose the click
     * action.
     */
    public int type;
    public String buttonDesc;
    public String openUrl;
    public String apkUrl;
    public String renderType;
    public String interactionUrlPlaceholder;
    public MiniVideoView mediaView;
    /**
     * Set by the first onVideoPrepared, so videoListener hears onVideoLoaded at most once even if
     * the player prepares again.
     */
    public boolean videoLoaded;
    /**
     * Set by showReport so the show is pinged and reported only once per ad, however many times
     * registerView runs or the view attaches.
     */
    public boolean shown;
    public NativeAdLoader.VideoListener videoListener;
    public NativeAdLoader.DownloadListener2 downloadListener;
    public NativeAdLoader.AdActionListener actionListener;

    public NativeAd(Context context) {
        this.context = context;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setShowPrefix(String showPrefix) {
        this.showPrefix = showPrefix;
    }

    public void setReportPrefix(String reportPrefix) {
        this.reportPrefix = reportPrefix;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the raw List, so callers cast each element, as BannerAd does with (String).
     */
    public List getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setInteractionUrlPlaceholder(String placeholder) {
        interactionUrlPlaceholder = placeholder;
    }

    public void setVideoListener(NativeAdLoader.VideoListener listener) {
        videoListener = listener;
    }

    public void setDownLoadListener(NativeAdLoader.DownloadListener2 listener) {
        downloadListener = listener;
    }

    /** The video player of a video ad (after loadVideo), else null. */
    public MiniVideoView getMediaView() {
        return mediaView;
    }

    /** Fetches the ad's video into the cache folder; its media view is prepared with it. */
    public void loadVideo() {
        // An existing player is reused, so a second call prepares the same view again instead of
        // making a new one.
        if (mediaView == null) {
            mediaView = new MiniVideoView(context);
        }
        // The name is built from the URL's hash, so the same address maps to the same cache file
        // and a later call finds it through exists() and skips the request; String.valueOf turns a
        // null videoUrl into a name too, and download then fails on the null address.
        final File file = new File(context.getCacheDir(), "ad_video_" + Math.abs(String.valueOf(videoUrl).hashCode()));
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The short-circuit treats a file that is already present as loaded without any
                // request; the video download passes no progress listener.
                final boolean loaded = file.exists() || download(videoUrl, file, null);
                // The result is posted through BitmapCache's handler, so onVideoDownloaded or
                // onVideoDownloadFail and the player's prepare run there and not inside the
                // executor task.
                BitmapCache.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded) {
                            onVideoDownloaded(file.getAbsolutePath());
                        } else {
                            onVideoDownloadFail();
                        }
                    }
                });
            }
        });
    }

    /** Saves what the address gives into the file; the progress (0 to 100) goes to the listener. */
    public boolean download(String url, File file, NativeAdLoader.DownloadListener2 progress) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            // Only status 200 counts; any other status returns false before a file is written.
            if (conn.getResponseCode() != 200) {
                conn.disconnect();
                return false;
            }
            // getContentLength gives -1 when the server sends no length; the length > 0 check
            // below then skips every progress call.
            long length = conn.getContentLength();
            // The copy goes to a .part file that is renamed only after the whole stream is read,
            // so loadVideo's exists() check never takes a half-written video as finished.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progress != null && length > 0) {
                        // The percentage is computed in long to avoid overflow on large files; for
                        // example, length 2,000,000 and done 500,000 give 500,000 * 100 /
                        // 2,000,000 = 25.
                        progress.onDownloading((int) (done * 100 / length), adId);
                    }
                }
            }
            // Success depends on the rename as well: a failed renameTo returns false even after a
            // full copy.
            return part.renameTo(file);
        } catch (Exception e) {
            LogUtils.d(TAG, "download " + url + ": " + e);
            return false;
        }
    }

    @Override
    public void onVideoDownloaded(String videoPath) {
        if (mediaView != null) {
            // Passing this as the listener means the player's prepare leads to onVideoPrepared and
            // the other callbacks below.
            mediaView.prepare(videoPath, this, videoPath);
        }
    }

    @Override
    public void onVideoDownloadFail() {
        if (videoListener != null) {
            videoListener.onVideoLoadFailed(videoUrl);
        }
    }

    @Override
    public void onVideoPrepared() {
        if (!videoLoaded) {
            videoLoaded = true;
            if (videoListener != null) {
                videoListener.onVideoLoaded();
            }
        }
    }

    @Override
    public void onVideoStartPlay() {
        if (videoListener != null) {
            videoListener.onVideoPlayStart();
        }
    }

    @Override
    public void onVideoPause() {
        if (videoListener != null) {
            videoListener.onVideoPause();
        }
    }

    @Override
    public void onVideoFinish() {
        if (videoListener != null) {
            videoListener.onVideoPlayFinish();
        }
    }

    @Override
    public void onVideoError(String msg) {
        if (videoListener != null) {
            videoListener.onVideoPlayError(msg);
        }
    }

    public void registerView(View container, NativeAdLoader.AdActionListener listener) {
        // With no click views, the three-argument overload makes the container itself take taps.
        registerView(container, null, listener);
    }

    /**
     * The views showing the ad: it reports the show once they are on screen, and a tap on one of the clickable
     * views (the container when none is named) runs the click action.
     */
    public void registerView(View container, List<View> clickViews, NativeAdLoader.AdActionListener listener) {
        // Kept for showReport, customClickAd and start, which all report through it.
        actionListener = listener;
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customClickAd();
            }
        };
        // A single click listener is shared; when click views are named, the container gets no
        // listener of its own, and null entries are skipped.
        if (clickViews == null || clickViews.isEmpty()) {
            container.setOnClickListener(click);
        } else {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(click);
                }
            }
        }
        // A container that is already attached reports at once. Otherwise the first attach reports
        // and the listener removes itself, so later re-attaches add nothing; the shown flag still
        // blocks a second report.
        if (container.isAttachedToWindow()) {
            showReport();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    showReport();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /** The ad is on screen: reported once, to the server and the listener. */
    public void showReport() {
        if (shown) {
            return;
        }
        shown = true;
        ping(showPrefix);
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    /** A tap: reported, then the click action of the ad's type runs. */
    public void customClickAd() {
        // The pings are queued first, then the listener hears onClick, then the action runs; each
        // ping is skipped when its address is empty.
        ping(reportPrefix);
        ping(trackUrl);
        if (actionListener != null) {
            actionListener.onClick();
        }
        // The download type is checked first. The open-app type needs a non-empty package with a
        // launch intent; otherwise, including an open-app ad whose app is missing, a non-empty
        // openUrl is opened, and with none of these nothing starts.
        if (type == NativeAdLoader.Ad_Click_Type_Download_APK) {
            downloadApk();
        } else if (type == NativeAdLoader.Ad_Click_Type_Open_App && !TextUtils.isEmpty(pkgName)
                && context.getPackageManager().getLaunchIntentForPackage(pkgName) != null) {
            start(context.getPackageManager().getLaunchIntentForPackage(pkgName));
        } else if (!TextUtils.isEmpty(openUrl)) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl)));
        }
    }

    public void start(Intent intent) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed for startActivity when the context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d(TAG, "no app opens " + intent);
            if (actionListener != null) {
                actionListener.onError();
            }
        }
    }

    /** Fetches the app the ad offers into the downloads folder, telling the download listener how it goes. */
    public void downloadApk() {
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        // The file sits in the app's external files directory, named from the address's hash;
        // unlike loadVideo there is no exists() check, so every click downloads again.
        final File file = new File(context.getExternalFilesDir(null), "ad_" + Math.abs(apkUrl.hashCode()) + ".apk");
        if (downloadListener != null) {
            // onDownloadStart runs on the caller's thread before the task is queued.
            downloadListener.onDownloadStart(adId);
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The listener is read once, so progress and the result go to the same listener
                // even if destroyAd clears the field mid-download; the listener is called from
                // inside the task, with no post to a handler.
                NativeAdLoader.DownloadListener2 listener = downloadListener;
                boolean done = download(apkUrl, file, listener);
                if (listener != null) {
                    if (done) {
                        listener.onDownloadFinish(adId);
                    } else {
                        listener.onDownloadFailed(apkUrl, adId);
                    }
                }
            }
        });
    }

    /** A report to the ad server: a request to the address it gave, answered or not. */
    public void ping(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getResponseCode sends the request and waits for the status; the body is
                    // never read, no read timeout is set, and failures are only logged.
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    LogUtils.d(TAG, "report " + url + ": " + conn.getResponseCode());
                    conn.disconnect();
                } catch (Exception e) {
                    LogUtils.d(TAG, "report " + url + ": " + e);
                }
            }
        });
    }

    /** The ad is done with: its player stops and its listeners let go. */
    public void destroyAd(boolean removeMap) {
        // The player is released on every call. Only removeMap true also drops the download
        // listener and the player, so a later loadVideo creates a fresh MiniVideoView; BannerAd's
        // close passes true.
        if (mediaView != null) {
            mediaView.release();
        }
        videoListener = null;
        actionListener = null;
        if (removeMap) {
            downloadListener = null;
            mediaView = null;
        }
    }
}
