package app.ads.banner;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.adcontrol.AdSwitch;
import com.deviceid.OaidHelper;
import com.r.analytics.AnalyticsManager;

import app.ads.core.AdManager;
import app.core.di.ComponentRegistry;
import app.util.LogUtils;
import ad.manager.OverlayManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import org.greenrobot.eventbus.EventBus;

public class SdkFacade implements LifecycleObserver, SdkApi {
    private boolean isOpenBanner;
    private AdOpenRecord mOpenAdRecord;

    public int keyTime = 6;
    public boolean isRedPacketModuleExist = false;

    @Override
    public void openAd(String adId) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 137), StringDecoder2.decode(new byte[]{}, 134) + adId);

        long curTime = System.currentTimeMillis();

        // ignore a repeated open of the same ad within one second
        if (mOpenAdRecord != null && mOpenAdRecord.getAdId().equals(adId) && curTime - mOpenAdRecord.getOpenTime() <= 1000) {

            LogUtils.d(StringDecoder.decode(new byte[]{}, 15), StringDecoder2.decode(new byte[]{}, 29) + adId + StringDecoder2.decode(new byte[]{}, 176));

        } else {

            if (mOpenAdRecord == null) {
                mOpenAdRecord = new AdOpenRecord();
            }
            mOpenAdRecord.setAdId(adId);
            mOpenAdRecord.setOpenTime(curTime);

            if (adId.equals(StringDecoder2.decode(new byte[]{}, 201))) {
                isOpenBanner = true;
            }
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 61), StringDecoder2.decode(new byte[]{}, 205) + isOpenBanner);
            boolean isShow = false;
            if (AdSwitch.isDisabled(adId) && !StringDecoder.decode(new byte[]{}, 73).equals(adId)) {
                LogUtils.d(StringDecoder.decode(new byte[]{}, 37), StringDecoder2.decode(new byte[]{}, 208) + adId + StringDecoder.decode(new byte[]{}, 83));
            } else {
                isShow = OverlayManager.getDefault().tryShowSimple(adId);
                EventBus.getDefault().post(new Packet(20, isShow, adId));
            }
            if (isShow) {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void openActivityPage() {
        AdManager.getInstance().showActivityPage();
    }

    @Override
    public void openActivityWeb(String url, String title) {
        AdManager.getInstance().openWeb(url,title);
    }

    @Override
    public void openActivityNotice() {
        AdManager.getInstance().showActivityNotice();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        LogUtils.d(StringDecoder2.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 48));

        if (ComponentRegistry.configStore != null) {
            ComponentRegistry.configStore.init();
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 112), StringDecoder2.decode(new byte[]{}, 100));
        }

        if (ComponentRegistry.listeners != null) {
            ComponentRegistry.listeners.init();
        } else {
            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 251));
        }

        if (ComponentRegistry.dataStore != null) {
            ComponentRegistry.dataStore.init();
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 160));
        }
        try {
            if (ComponentRegistry.imageLoader != null) {
                ComponentRegistry.imageLoader.init();
                isRedPacketModuleExist = true;
            } else {
                LogUtils.debug(StringDecoder2.decode(new byte[]{}, 194), StringDecoder2.decode(new byte[]{}, 151));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (ComponentRegistry.preferenceStore != null) {
            ComponentRegistry.preferenceStore.init();
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 239));
        }

        if (ComponentRegistry.databaseHelper != null) {
            ComponentRegistry.databaseHelper.init();
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 5), StringDecoder2.decode(new byte[]{}, 197));
        }

        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(3, 1000);
        }
        if (!TextUtils.isEmpty(OaidHelper.getCachedOaid())) {
            StringDecoder2.decode(new byte[]{}, 173);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 36));

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (ComponentRegistry.configStore != null) {
            ComponentRegistry.configStore.cancel();
        }

        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
        }
        if (ComponentRegistry.listeners != null) {
            ComponentRegistry.listeners.cancel();
        }
        if (ComponentRegistry.dataStore != null) {
            ComponentRegistry.dataStore.cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 18));

        if (keyTime > 0) {
            if (mHandler != null) {
                mHandler.removeMessages(3);
            }
        }

        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 88));

        init();

        if (ComponentRegistry.configStore != null) {
            ComponentRegistry.configStore.resume();
        }
        if (keyTime > 0) {
            if (mHandler != null) {
                mHandler.removeMessages(3);
                mHandler.sendEmptyMessageDelayed(3, 1000);
            }
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 30000);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 101));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, 253), StringDecoder2.decode(new byte[]{}, 73));
    }

    @Override
    public void onPageStart(String pageName) {
        AnalyticsManager.getInstance().onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        AnalyticsManager.getInstance().onPageEnd(pageName);
    }
}
