/*
 * Loads one native video ad, builds its feed layout and hands that layout to a full-screen host
 * activity. loadAd keeps the first returned ad and wires its video events to the countdown, the
 * close button and the caller's AdLoadListener. showAd, which needs a loaded ad, inflates the
 * views, fills them from the ad and registers the broadcast receiver. Video, broadcast, click and
 * download callbacks all read and clear the same view fields, and reset empties them when the
 * close button is tapped. The static mute flag is shared by every instance.
 */
package app.ads.sdk.core.feed.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.countdown.CountDownView;
import com.video.view.VideoPlayerView;
import com.fullscreen.FullscreenHostActivity;

import app.util.MainThreadRunner;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.media.player.core.AdLayouts;
import app.media.player.core.ImageLoader;
import app.ads.sdk.core.ResourceIds;
import app.media.player.core.DrawableIds;
import app.media.player.core.BitmapCache;
import ad.nativeloader.NativeAd;
import ad.nativeloader.NativeAdLoader;

import java.util.List;

public class FeedAdView {

    /**
     * Inflated layout root; it is registered with the ad for clicks and stored in BitmapCache for
     * the full-screen host.
     */
    private FrameLayout rootView;
    private FrameLayout mediaContainer;
    private AdInteractionListener adListener;
    private ImageView iconView, logoView, voiceView, closeView;
    private TextView titleView, descView, buttonView;

    /**
     * First child of the ad's media view, cast in showAd; null until showAd runs and again after
     * reset.
     */
    private VideoPlayerView mediaPlayer;
    private CountDownView countdownView;

    private Context context;
    private String placementId;

    //信息流数据
    private NativeAd adData;
    /**
     * Static, so a mute choice made on one ad carries over to every later instance in the same
     * process.
     */
    private static boolean voiceOpen = true;

    //广播监听
    private ScreenReceiver screenReceiver;
    private String tag;
    /**
     * Tracks whether screenReceiver is registered, so it is neither registered twice nor
     * unregistered when absent.
     */
    private boolean receiverRegistered;

    private FeedAdView() {
        tag = StringDecoder2.decode(new byte[]{}, 113);
        screenAction = StringDecoder.decode(new byte[]{}, 177);
    }

    /**
     * The stored context and placement id are used by loadAd for the loader and by showAd for
     * inflation, image loading and starting the host activity.
     */
    public FeedAdView(Context context, String placementId) {
        tag = StringDecoder2.decode(new byte[]{}, 149);
        screenAction = StringDecoder.decode(new byte[]{}, 69);
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Runs when the close button is tapped; nulled fields make the pending callbacks below skip
     * their view work.
     */
    private void reset() {
        Log.e(tag, StringDecoder2.decode(new byte[]{}, 163));
        if (mediaPlayer != null) mediaPlayer.stop();
        // Must come before mediaPlayer is nulled, because unregisterScreenListener does nothing
        // when mediaPlayer is null.
        if (receiverRegistered) unregisterScreenListener();
        if (adData != null) adData.destroyAd(true);
        adData = null;
        rootView = null;
        mediaContainer = null;
        adListener = null;
        iconView = null;
        titleView = null;
        descView = null;
        buttonView = null;
        logoView = null;
        mediaPlayer = null;
        countdownView = null;
    }

    /**
     * Creates a new loader on each call and keeps only the first ad of the result; listener may be
     * called more than once, first from the load result and then from the video listener.
     */
    public void loadAd(AdLoadListener listener) {
        NativeAdLoader feedAdLoader = new NativeAdLoader(context, placementId);
        feedAdLoader.loadAd(1, new NativeAdLoader.AdListCallback() {
            @Override
            public void loadFailed(String error) {
                listener.onAdLoadFail(error);
            }

            @Override
            public void loadSuccess(List<NativeAd> adList) {
                // A null list, an empty list or a null first element all end in a single
                // onAdLoadFail call.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    adData = adList.get(0);
                    // adData is already assigned when this render-type check fails, so the
                    // rejected ad stays in the field.
                    if (!adData.getRenderType().equals(StringDecoder2.decode(new byte[]{}, 4))) {
                        listener.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 129));
                        return;
                    }

                    //小视频类型的设置视频播放监听
                    adData.setVideoListener(new NativeAdLoader.VideoListener() {
                        @Override
                        public void onVideoLoaded() {
                            // onAdLoaded fires only when the video has loaded, not when the ad
                            // list arrives.
                            listener.onAdLoaded();
                        }

                        @Override
                        public void onVideoLoadFailed(String fail) {
                            listener.onAdLoadFail(fail);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            //倒计时开始
                            if (adListener != null) adListener.onVideoStart();
                            // Does nothing before showAd has set both views. The posted task runs
                            // from countdownView's message queue and restarts both the video and
                            // the countdown from 0, with the length re-read from the player.
                            if (countdownView != null && mediaPlayer != null) {
                                countdownView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        countdownView.setTimeLength(mediaPlayer.getDuration());
                                        mediaPlayer.seekTo(0L);
                                        countdownView.start(0L);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onVideoPause() {
                            if (countdownView != null) countdownView.stop();
                            if (adListener != null) adListener.onVideoPause();
                        }

                        @Override
                        public void onVideoPlayFinish() {
                            // Same end state as onFinishCount in showAd, so the close button
                            // appears when either the countdown or the video ends first.
                            if (countdownView != null) {
                                countdownView.stop();
                                countdownView.setEndText(StringDecoder2.decode(new byte[]{}, 220));
                                countdownView.setVisibility(View.GONE);
                                closeView.setVisibility(View.VISIBLE);
                            }

                            if (mediaPlayer != null) {
                                // Covers the player with its last decoded frame. A FIT_XY
                                // ImageView sized -1 by -1 (MATCH_PARENT) is added, the player
                                // view is removed and paused; with a null frame the player stays
                                // as it is.
                                Bitmap frame = mediaPlayer.decodeFrame();
                                if (frame != null) {
                                    Log.e(tag, StringDecoder.decode(new byte[]{}, 28));
                                    ImageView lastFrame = new ImageView(context);
                                    lastFrame.setImageBitmap(frame);
                                    lastFrame.setScaleType(ImageView.ScaleType.FIT_XY);
                                    mediaContainer.addView(lastFrame, new FrameLayout.LayoutParams(-1, -1));
                                    mediaContainer.removeView(mediaPlayer);
                                    mediaPlayer.pause();
                                }
                            }

                            if (adListener != null) adListener.onVideoFinished();
                        }

                        @Override
                        public void onVideoPlayError(String error) {
                            // A play error is answered only by calling start again on the player;
                            // no listener is told.
                            if (mediaPlayer != null) mediaPlayer.start();
                        }
                    });
                } else
                    listener.onAdLoadFail(StringDecoder2.decode(new byte[]{}, 5));
            }
        });
    }

    /**
     * Needs both the receiver and the player, so it only acts once showAd has run. The receiver is
     * registered on the player's context, which unregisterScreenListener also uses.
     */
    public void registerScreenListener() {
        if (screenReceiver != null && mediaPlayer != null) {
            //避免这中状态 动态注册时先判断下之前是否已经注册过
            if (receiverRegistered) {
                unregisterScreenListener();
                receiverRegistered = false;
            }

            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder2.decode(new byte[]{}, 16));
            filter.addAction(StringDecoder.decode(new byte[]{}, 13));
            filter.addAction(StringDecoder.decode(new byte[]{}, 213));
            // screenAction, set in both constructors, is added here and matched in the receiver's
            // resume branch.
            filter.addAction(screenAction);
            mediaPlayer.getContext().registerReceiver(screenReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Does nothing when either the receiver or the player is null, leaving receiverRegistered as
     * it was.
     */
    public void unregisterScreenListener() {
        if (screenReceiver != null && mediaPlayer != null) {
            mediaPlayer.getContext().unregisterReceiver(screenReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Maps received actions to three branches: one only logs, one pauses the player and stops the
     * countdown, and one resumes both.
     */
    public class ScreenReceiver extends BroadcastReceiver {

        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();

            if (StringDecoder.decode(new byte[]{}, 172).equals(action)) {
                Log.e(tag, StringDecoder2.decode(new byte[]{}, 72));
            } else if (StringDecoder2.decode(new byte[]{}, 100).equals(action)) {
                Log.e(tag, StringDecoder.decode(new byte[]{}, 205));

                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    if (countdownView != null) countdownView.stop();
                }
            } else if (StringDecoder.decode(new byte[]{}, 182).equals(action) || screenAction.equals(action)) {
                Log.e(tag, StringDecoder.decode(new byte[]{}, 254));
                // Playback resumes only while the player reports isShow, and the countdown
                // restarts from the player's current progress rather than from 0.
                if (mediaPlayer != null && mediaPlayer.isShow()) {
                    mediaPlayer.start();
                    if (countdownView != null)
                        countdownView.start(mediaPlayer.getCurrentProgress());
                }
            }
        }
    }

    /**
     * Callbacks for loadAd; onAdLoadFail carries either the loader's error or a decoded message.
     */
    public interface AdLoadListener {

        public void onAdLoaded();

        public void onAdLoadFail(String error);
    }

    /**
     * Must follow a successful loadAd, since adData is dereferenced on the first line.
     */
    public void showAd(final AdInteractionListener listener) {
        adData.getMediaView().prepare();
        this.adListener = listener;
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(AdLayouts.feed_video_ad, null);
        mediaContainer = (FrameLayout) rootView.findViewById(DrawableIds.media_container);
        countdownView = (CountDownView) rootView.findViewById(DrawableIds.count_down);
        iconView = (ImageView) rootView.findViewById(DrawableIds.icon);
        logoView = (ImageView) rootView.findViewById(DrawableIds.logo);
        titleView = (TextView) rootView.findViewById(DrawableIds.title);
        descView = (TextView) rootView.findViewById(DrawableIds.desc);
        buttonView = (TextView) rootView.findViewById(DrawableIds.button);
        voiceView = (ImageView) rootView.findViewById(DrawableIds.voice);
        closeView = (ImageView) rootView.findViewById(DrawableIds.close);

        // The media view fills the container (-1 is MATCH_PARENT), and its first child is taken as
        // the player.
        mediaContainer.addView(adData.getMediaView(), new FrameLayout.LayoutParams(-1, -1));
        mediaPlayer = (VideoPlayerView) adData.getMediaView().getChildAt(0);
        countdownView.setTimeLength(mediaPlayer.getDuration());
        //注册广播
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
            registerScreenListener();
        }
        //视频声音设置
        if (voiceOpen) {
            voiceView.setImageResource(ResourceIds.ic_voice_on);
            adData.getMediaView().setVoiceOpen(true);
        } else {
            voiceView.setImageResource(ResourceIds.ic_voice_off);
            adData.getMediaView().setVoiceOpen(false);
        }
        // Applies the shared mute flag again one second later, so the media view ends up matching
        // voiceOpen even if its voice setting changed in between.
        voiceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceOpen) {
                    voiceView.setImageResource(ResourceIds.ic_voice_on);
                    adData.getMediaView().setVoiceOpen(true);
                } else {
                    voiceView.setImageResource(ResourceIds.ic_voice_off);
                    adData.getMediaView().setVoiceOpen(false);
                }
            }
        }, 1000);
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the static flag, so the new setting also applies to ads shown later.
                voiceOpen = !voiceOpen;
                if (voiceOpen) {
                    voiceView.setImageResource(ResourceIds.ic_voice_on);
                    adData.getMediaView().setVoiceOpen(true);
                } else {
                    voiceView.setImageResource(ResourceIds.ic_voice_off);
                    adData.getMediaView().setVoiceOpen(false);
                }
            }
        });
        //倒计时
        countdownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                if (countdownView != null) {
                    countdownView.setEndText(StringDecoder2.decode(new byte[]{}, 213));
                    countdownView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                }
            }
        });
        //添加点击事件和显示事件监听
        adData.registerView(rootView, new NativeAdLoader.AdActionListener() {

            @Override
            public void onError() {
                listener.onVideoError();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onShow() {
                listener.onVideoShow();
            }
        });
        // the view the full-screen host shows
        BitmapCache.setContainerView(rootView);
        // FLAG_ACTIVITY_NEW_TASK is required by Android when an activity is started from a
        // non-Activity context. The container view is stored just before this start request.
        Intent intent = new Intent(context, FullscreenHostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        //设置信息流各元素数据
        if (adData.getIconUrl() != null) {
            ImageLoader imageLoader = new ImageLoader(context);
            imageLoader.load(adData.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (iconView != null) { // the ad may have closed while its icon loaded
                        iconView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFail() {
                    if (iconView != null) { // the ad may have closed while its icon loaded
                        iconView.setImageBitmap(adData.getLogo());
                    }
                }
            });
        } else {
            iconView.setImageBitmap(adData.getLogo());
        }
        logoView.setImageBitmap(adData.getLogo());
        if (adData.getTittle() != null) titleView.setText(adData.getTittle());
        else titleView.setVisibility(View.GONE);
        if (adData.getDesc() != null) descView.setText(adData.getDesc());
        else descView.setVisibility(View.GONE);
        if (adData.getButtonDesc() != null)
            buttonView.setText(adData.getButtonDesc().substring(Math.max(0, adData.getButtonDesc().length() - 2)));
        else buttonView.setText(StringDecoder2.decode(new byte[]{}, 93));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value dpToPx returns for 20 is taken as raw
        // pixels.
        buttonView.setTextSize(0, BitmapCache.dpToPx(context, 20.0F));

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset runs first, then the caller is told through the captured listener
                // parameter, which stays usable after reset has nulled adListener.
                reset();
                listener.onAdClose();
                BitmapCache.sendUpdateBroadcast(context);
            }
        });
        // Download progress replaces the button text; each callback posts its update through
        // MainThreadRunner because it changes a TextView.
        adData.setDownLoadListener(new NativeAdLoader.DownloadListener2() {
            @Override
            public void onDownloadStart(String source) {
            }

            @Override
            public void onDownloadFailed(String source, String fileName) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder.decode(new byte[]{}, 77));
                    }
                });
            }

            @Override
            public void onDownloadFinish(String nameAPK) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder.decode(new byte[]{}, 122));
                    }
                });
            }

            @Override
            public void onInstalled(String version, String code) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setText(StringDecoder2.decode(new byte[]{}, 162));
                    }
                });
            }

            @Override
            public void onDownloading(final int schedule, String nameAPK) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress number goes before a decoded suffix: a schedule of 42 shows
                        // as "42" followed by that suffix.
                        buttonView.setText(schedule + StringDecoder.decode(new byte[]{}, 0));
                    }
                });
            }
        });
    }

    /**
     * onVideoStart, onVideoPause and onVideoFinished come from the video listener through
     * adListener. onAdClicked, onVideoShow and onVideoError come from registerView, and onAdClose
     * from the close button.
     */
    public interface AdInteractionListener {

        public void onAdClicked();

        public void onAdClose();

        public void onVideoStart();

        public void onVideoPause();

        public void onVideoError();

        public void onVideoShow();

        public void onVideoFinished();

    }

    /**
     * Set in both constructors and used both when registering the receiver and in its resume
     * branch.
     */
    private String screenAction;
}
