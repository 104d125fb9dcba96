/*
 * Loads a single native ad and, for one accepted render type, shows it as a full-screen
 * interstitial with a video player, a five-second countdown, a close button, a voice toggle, and
 * icon, title, description and action text. loadAd must complete first, because showInterstitial
 * reads nativeAd without a null check. The video listener set in loadAd drives the countdown,
 * close button and media container, but those views only exist after showInterstitial inflates the
 * layout. A broadcast receiver pauses, resumes or closes playback on certain actions. reset
 * destroys the ad, stops the player, unregisters the receiver and drops the view references.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.countdown.CountDownView;
import com.fullscreen.FullscreenHostActivity;
import com.video.view.VideoPlayerView;

import app.util.LogUtils;
import app.util.MainThreadRunner;
import app.media.player.core.AdLayouts;
import app.media.player.core.AdStatusEvent;
import app.media.player.core.BitmapCache;
import app.media.player.core.DrawableIds;
import app.media.player.core.ImageLoader;
import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;
import app.ads.sdk.core.feed.video.FeedAdView;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.List;

/**
 * One instance serves one placement. Its view fields are reassigned by every showInterstitial call
 * and cleared by reset.
 */
public class InterstitialAdManager {
    private FrameLayout rootView;
    private FrameLayout mediaContainer;
    private CountDownView countdownView;
    private ImageView closeView;
    private ImageView voiceButton;
    private ImageView iconView;
    private ImageView logoView;
    private TextView titleView;
    private TextView descView;
    private TextView actionButton;
    /**
     * Notified of video start and pause only when non-null; reset sets it back to null.
     */
    private FeedAdView.AdInteractionListener adTouchListener;
    /**
     * Set by loadAd's success callback and cleared by reset. showInterstitial dereferences it
     * directly, so it must be non-null when that method is called.
     */
    private NativeAd nativeAd;

    private Context context;
    /**
     * Stored by showInterstitial and read by the receiver's close branch. Inside loadAd the name
     * listener means that method's LoadListener parameter, not this field.
     */
    private InterstitialListener listener;
    private String placeId;
    private String TAG;

    /**
     * For an accepted ad, onAdLoaded comes from the video listener once the video loads, not from
     * the ad list arriving.
     */
    public interface LoadListener {
        void onAdLoaded();
        void onAdLoadFail(String msg);
    }

    public interface InterstitialListener {
        void onAdShow();
        void onAdClose();
        void onAdClicked();
        void onAdError();
    }

    /**
     * Sets only the tag and the two action strings, leaving context and placeId null.
     */
    private InterstitialAdManager() {
        TAG = StringDecoder2.decode(new byte[]{}, 67);
        resumeAction = StringDecoder.decode(new byte[]{}, 186);
        closeAction = StringDecoder.decode(new byte[]{}, 169);
    }

    /**
     * Both constructors fill resumeAction and closeAction, which registerScreenListener and the
     * receiver read later.
     */
    public InterstitialAdManager(Context context, String placeId) {
        TAG = StringDecoder.decode(new byte[]{}, 65);
        resumeAction = StringDecoder.decode(new byte[]{}, 135);
        closeAction = StringDecoder2.decode(new byte[]{}, 112);
        this.context = context;
        this.placeId = placeId;
    }

    public void loadAd(final LoadListener listener) {
        Log.e(TAG, StringDecoder.decode(new byte[]{}, 57));
        // Requests exactly one ad and uses only the first element of the returned list.
        new NativeAdLoader(context, placeId).loadAd(1, new NativeAdLoader.AdListCallback() {
            @Override
            public void loadSuccess(List<NativeAd> adList) {
                // An empty or null list, or a null first element, fails the load through the else
                // branch below.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    nativeAd = adList.get(0);
                    // Only ads whose render type equals this fixed value get a video listener. Any
                    // other type fails the load, so nativeAd stays set but no success is ever
                    // reported.
                    if (nativeAd.getRenderType().equals(StringDecoder.decode(new byte[]{}, 76))) {
                        nativeAd.setVideoListener(new NativeAdLoader.VideoListener() {
                            @Override
                            public void onVideoLoadFailed(String msg) {
                                listener.onAdLoadFail(msg);
                                // countdownView is null before showInterstitial and after reset,
                                // so these view updates only run while an interstitial is on
                                // screen.
                                if (countdownView != null) {
                                    countdownView.stop();
                                    countdownView.setEndText(StringDecoder2.decode(new byte[]{}, 72));
                                    countdownView.setVisibility(View.GONE);
                                    // closeView is assumed non-null whenever countdownView is,
                                    // since both come from the same inflated layout.
                                    closeView.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onVideoLoaded() {
                                listener.onAdLoaded();
                            }

                            @Override
                            public void onVideoPlayStart() {
                                if (adTouchListener != null) {
                                    adTouchListener.onVideoStart();
                                }
                                // Both checks must pass. player is only assigned in
                                // showInterstitial, so a start before then does not touch the
                                // countdown.
                                if (countdownView != null) {
                                    if (player != null) {
                                        // Posting runs the seek and the countdown start on the UI
                                        // thread after pending work. Both restart from zero, so
                                        // the 5000 ms countdown lines up with the video's
                                        // beginning.
                                        countdownView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                player.seekTo(0L);
                                                countdownView.start(0L);
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onVideoPlayError(String errorMsg) {

                            }

                            @Override
                            public void onVideoPause() {
                                // The countdown is stopped but stays visible, so the receiver's
                                // resume branch can restart it from the player's current progress.
                                if (countdownView != null) {
                                    countdownView.stop();
                                }

                                if (adTouchListener != null) {
                                    adTouchListener.onVideoPause();
                                }
                            }

                            @Override
                            public void onVideoPlayFinish() {
                                // The close button is shown here without changing completed; only
                                // onFinishCount sets that flag.
                                if (countdownView != null) {
                                    countdownView.stop();
                                    countdownView.setEndText(StringDecoder2.decode(new byte[]{}, 55));
                                    countdownView.setVisibility(View.GONE);
                                    closeView.setVisibility(View.VISIBLE);
                                }
                                if (player != null) {
                                    // 用最后一帧替换播放器
                                    Bitmap bitmap = player.decodeFrame();
                                    if (bitmap != null) {
                                        Log.e(TAG, StringDecoder.decode(new byte[]{}, 227));
                                        ImageView lastFrame = new ImageView(context);
                                        lastFrame.setImageBitmap(bitmap);
                                        lastFrame.setScaleType(ImageView.ScaleType.FIT_XY);
                                        player.pause();
                                        mediaContainer.addView(lastFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        mediaContainer.removeView(player);
                                    }
                                }
                            }
                        });
                    } else {
                        listener.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 131));
                    }
                } else {
                    listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 177));
                }
            }

            @Override
            public void loadFailed(String errorMsg) {
                listener.onAdLoadFail(errorMsg);
            }
        });
    }

    /**
     * Created once per manager in showInterstitial and never cleared, so later shows on the same
     * instance skip registration.
     */
    private ScreenReceiver screenReceiver;
    private boolean receiverRegistered = false;
    /**
     * The first child of the ad's media view, assigned in showInterstitial.
     */
    private VideoPlayerView player;
    /**
     * Does nothing until both screenReceiver and player exist. An earlier registration is undone
     * first, so the receiver is never registered twice on the player's context.
     */
    public void registerScreenListener() {
        if (screenReceiver == null) {
            return;
        }
        if (player == null) {
            return;
        }

        // 如果已注册，先注销，然后重新注册
        if (receiverRegistered) {
            unregisterScreenListener();
            receiverRegistered = false;
        }

        // 添加需要监听的广播动作
        IntentFilter filter = new IntentFilter();
        // Five actions in total: three fixed ones plus resumeAction and closeAction from the
        // constructor.
        filter.addAction(StringDecoder2.decode(new byte[]{}, 168));
        filter.addAction(StringDecoder.decode(new byte[]{}, 122));
        filter.addAction(StringDecoder.decode(new byte[]{}, 66));

        filter.addAction(resumeAction);
        filter.addAction(closeAction);

        // 注册广播接收器
        player.getContext().registerReceiver(screenReceiver, filter);
        receiverRegistered = true;
    }
    // 取消注册监听器的方法
    public void unregisterScreenListener() {
        if (screenReceiver != null && player != null) {
            player.getContext().unregisterReceiver(screenReceiver);
            receiverRegistered = false;
        }
    }
    private String resumeAction;
    private String closeAction;
    /**
     * An inner class, so it works directly on this manager's player, countdownView, listener and
     * completed flag.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        // 保存最后收到的事件
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // 保存最新收到的事件
            lastAction = intent.getAction();

            // This first action is only logged.
            if (StringDecoder.decode(new byte[]{}, 170).equals(lastAction)) {
                Log.e(TAG, StringDecoder2.decode(new byte[]{}, 9));
            } else if (StringDecoder.decode(new byte[]{}, 168).equals(lastAction)) {
                Log.e(TAG, StringDecoder2.decode(new byte[]{}, 241));
                // Pausing the player and stopping the countdown together keeps the two in step
                // until a resume action arrives.
                if (player != null) {
                    player.pause();
                    if (countdownView != null) {
                        countdownView.stop();
                    }
                }
            } else if (StringDecoder2.decode(new byte[]{}, 130).equals(lastAction) || resumeAction.equals(lastAction)) {
                Log.e(TAG, StringDecoder2.decode(new byte[]{}, 18));
                if (player != null) {
                    // Resumes only while the player reports itself shown. The countdown continues
                    // from the player's progress instead of restarting, so a pause at 3000 ms
                    // leaves 2000 ms remaining.
                    if (player.isShow()) {
                        player.restart();
                        if (countdownView != null) {
                            countdownView.start(player.getCurrentProgress());
                        }
                    }
                }
            } else if (lastAction.equals(closeAction)) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, 132));
                reset();
                if (completed) {
                    if (listener != null) {
                        listener.onAdClose();
                    }
                } else {
                    if (listener != null) {
                        listener.onAdError();
                    }
                }
            }
        }
    }

    /**
     * Reset to false on each show and set true only when the countdown finishes.
     */
    private boolean completed;
    /**
     * Static, so a mute or unmute choice carries over to every later interstitial in the process.
     */
    private static boolean voiceOpen = true;

    /**
     * If the ad has no media view, this only logs, and neither the listener nor any view is
     * stored.
     */
    public void showInterstitial(final InterstitialListener listener) {
        Log.e(TAG, StringDecoder2.decode(new byte[]{}, 231));
        if (null != nativeAd.getMediaView()) {
            nativeAd.getMediaView().prepare();
            completed = false;

            this.listener = listener;
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the root's own layout params from the XML are not
            // applied; the view is handed to BitmapCache below.
            rootView = (FrameLayout) inflater.inflate(AdLayouts.INTERSTITIAL_LAYOUT, null);

            mediaContainer = (FrameLayout) rootView.findViewById(DrawableIds.drawable03);
            countdownView = (CountDownView) rootView.findViewById(DrawableIds.drawable13);
            closeView = (ImageView) rootView.findViewById(DrawableIds.drawable08);

            iconView = (ImageView) rootView.findViewById(DrawableIds.drawable16);
            logoView = (ImageView) rootView.findViewById(DrawableIds.drawable14);
            titleView = (TextView) rootView.findViewById(DrawableIds.drawable15);
            descView = (TextView) rootView.findViewById(DrawableIds.drawable04);
            actionButton = (TextView) rootView.findViewById(DrawableIds.drawable21);
            voiceButton = (ImageView) rootView.findViewById(DrawableIds.drawable22);

            mediaContainer.addView(nativeAd.getMediaView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (voiceOpen) {
                voiceButton.setImageResource(AdStatusEvent.VOICE_ON_ICON);
                nativeAd.getMediaView().setVoiceOpen(true);
            } else {
                voiceButton.setImageResource(AdStatusEvent.VOICE_OFF_ICON);
                nativeAd.getMediaView().setVoiceOpen(false);
            }
            // Applies voiceOpen to the media view again 1000 ms after posting. Because it reads
            // the flag at that moment, a toggle made within that second is respected.
            voiceButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (voiceOpen) {
                        voiceButton.setImageResource(AdStatusEvent.VOICE_ON_ICON);
                        nativeAd.getMediaView().setVoiceOpen(true);
                    } else {
                        voiceButton.setImageResource(AdStatusEvent.VOICE_OFF_ICON);
                        nativeAd.getMediaView().setVoiceOpen(false);
                    }
                }
            }, 1000);
            voiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the shared static flag, then updates both the icon and the media
                    // view's audio.
                    voiceOpen = !voiceOpen;
                    if (voiceOpen) {
                        voiceButton.setImageResource(AdStatusEvent.VOICE_ON_ICON);
                        nativeAd.getMediaView().setVoiceOpen(true);
                    } else {
                        voiceButton.setImageResource(AdStatusEvent.VOICE_OFF_ICON);
                        nativeAd.getMediaView().setVoiceOpen(false);
                    }
                }
            });

            // Assumes the media view's first child is a VideoPlayerView. It must be assigned
            // before registerScreenListener, which returns early while player is null.
            player = (VideoPlayerView) nativeAd.getMediaView().getChildAt(0);
            if (screenReceiver == null) {
                screenReceiver = new ScreenReceiver();
                registerScreenListener();
            }
            // Five seconds. The countdown starts from the video-start callback in loadAd, not
            // here.
            countdownView.setTimeLength(5000);
            countdownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
                @Override
                public void onStartCount() {

                }

                @Override
                public void onFinishCount() {
                    // The check skips this work if reset already ran. Setting completed here makes
                    // a later close broadcast report onAdClose.
                    if (countdownView != null) {
                        completed = true;
                        countdownView.setVisibility(View.GONE);
                        closeView.setVisibility(View.VISIBLE);
                        // The close button only gets a click action once the countdown finishes.
                        closeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reset();
                                listener.onAdClose();
                                BitmapCache.sendUpdateBroadcast(context);
                            }
                        });
                    }
                }
            });
            // Binds the whole root view to the ad and forwards its show, click and error events to
            // the caller's listener.
            nativeAd.registerView(rootView, new NativeAdLoader.AdActionListener() {
                @Override
                public void onShow() {
                    listener.onAdShow();
                }

                @Override
                public void onClick() {
                    listener.onAdClicked();
                }

                @Override
                public void onError() {
                    listener.onAdError();
                }
            });

            // The root view is handed over before the host activity starts.
            BitmapCache.setContainerView(rootView);
            // 展示插屏
            Intent intent = new Intent(context, FullscreenHostActivity.class);
            if (!(context instanceof Activity)) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-activity context such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

            String iconUrl = nativeAd.getIconUrl();
            if (null != iconUrl) {
                new ImageLoader(context).load(iconUrl, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        if (iconView != null) { // the ad may have closed while its icon loaded
                            iconView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFail() {
                        if (iconView != null) { // the ad may have closed while its icon loaded
                            iconView.setImageBitmap(nativeAd.getLogo());
                        }
                    }
                });
            } else {
                // With no icon URL, the ad logo is used as the icon.
                iconView.setImageBitmap(nativeAd.getLogo());
            }
            logoView.setImageBitmap(nativeAd.getLogo());
            String title = nativeAd.getTittle();
            if (null != title) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            String desc = nativeAd.getDesc();
            if (null != desc) {
                descView.setText(desc);
            } else {
                descView.setVisibility(View.GONE);
            }
            String buttonDesc = nativeAd.getButtonDesc();
            if (null != buttonDesc) {
                // Keeps only the last two characters: "Download now" has length 12, so
                // substring(10) gives "ow". Math.max keeps shorter strings whole, so "A" stays
                // "A".
                String endWith = buttonDesc.substring(Math.max(0, buttonDesc.length() - 2));
                actionButton.setText(endWith);
            } else {
                actionButton.setText(StringDecoder2.decode(new byte[]{}, 69));
            }

            // 20 dp is converted to pixels and set with COMPLEX_UNIT_PX, so the size is not scaled
            // a second time.
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, BitmapCache.dpToPx(context, 20.0F));
            nativeAd.setDownLoadListener(new NativeAdLoader.DownloadListener2() {
                @Override
                public void onDownloadStart(String URL) {

                }

                @Override
                public void onDownloading(final int progress, String URL) {
                    // Download callbacks may arrive off the UI thread, so each label change is
                    // posted through MainThreadRunner.
                    MainThreadRunner.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the numeric progress followed by a fixed suffix; a progress of
                            // 42 becomes "42" plus that suffix.
                            actionButton.setText(progress + StringDecoder.decode(new byte[]{}, 136));
                        }
                    });
                }

                @Override
                public void onDownloadFinish(String URL) {
                    MainThreadRunner.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            actionButton.setText(StringDecoder.decode(new byte[]{}, 183));
                        }
                    });
                }

                @Override
                public void onDownloadFailed(String URL, String des) {
                    MainThreadRunner.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            actionButton.setText(StringDecoder2.decode(new byte[]{}, 104));
                        }
                    });
                }

                @Override
                public void onInstalled(String packageName, String URL) {
                    MainThreadRunner.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            actionButton.setText(StringDecoder2.decode(new byte[]{}, 156));
                        }
                    });
                }
            });
        } else {
            LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, 246));
        }
    }

    private void reset() {
        // Order matters here: the receiver is unregistered before player is set to null, because
        // unregisterScreenListener needs a non-null player. listener, closeView and voiceButton
        // are not cleared.
        TAG = null;
        if (nativeAd != null) {
            nativeAd.destroyAd(true);
        }
        if (null != player) {
            player.stop();
        }
        if (receiverRegistered) {
            unregisterScreenListener();
        }

        nativeAd = null;
        rootView = null;
        mediaContainer = null;
        adTouchListener = null;
        iconView = null;
        titleView = null;
        descView = null;
        actionButton = null;
        logoView = null;
        player = null;
        countdownView = null;
    }
}
