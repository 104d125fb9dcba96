package app.ads.banner;

import androidx.lifecycle.LifecycleObserver;
import com.channel.ChannelPolicy;

import ad.manager.OverlayManager;
import app.common.text.codec.strings.MessageStrings;
import app.common.text.codec.strings.TagStrings;
import app.util.LogUtils;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 横幅广告、通知、打开小程序、榜单等服务接口
 */
public class SdkFacade implements LifecycleObserver, CloseListener {

    @Override
    public int getButtonType(int buttonType) { return 0; }

    @Override
    public void openAd(String channelId, int buttonType, int iconType, int position, int spaceType) {

        LogUtils.d(TagStrings.decode(new byte[]{}, 9),
                MessageStrings.decode(new byte[]{}, 93) + channelId);
        if (ChannelPolicy.shouldCloseBeforeOpen(channelId)) {
            closeAd(channelId);
        }
        // 横幅首次打开时只计数并发送消息1，之后的打开才真正展示
        if (channelId.equals(MessageStrings.decode(new byte[]{}, 172))) {
            if (bannerCount <= 0) {
                bannerCount++;
                mHandler.sendEmptyMessage(1);
                return;
            }
        }

        boolean result = OverlayManager.getDefault().showWithPosition(channelId, buttonType, position, spaceType);
        EventBus.getDefault().post(new AdStatusEvent(20, result, channelId));
        mHandler.sendEmptyMessage(0);
    }

    public int bannerCount = 0;

    public void closeBanner() {}

    @Override
    public int getGiftCtrlFlagUse(int flag) { return -1; }

    @Override
    public void notifyNotification(int id, String content, long time, int type, HashMap<String, String> extras) {}

    @Override
    public void openMiniProgram(String appId, String path) {}

    @Override
    public void sumbitRankData(String rankId, int score, int level, int extra1, int extra2) {}

    public interface LoginCallback {
        void onResult(boolean success, String message);
    }
}
