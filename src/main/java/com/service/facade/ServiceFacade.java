package com.service.facade;

import app.sdk.ad.manager.AdController;
import app.sdk.ad.manager.ImageAdView;
import ad.manager.OverlayManager;
import app.sdk.ad.manager.Resource;
import app.util.DeviceInfo;
import app.util.LogUtils;
import app.util.Size;
import app.sdk.base.core.ads.AdManager;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceFacade
{
    public static void flush()
    {
        AdController.getManager().dismissBanner();
    }

    public static HashMap<String, String> getDeviceInfo()
    {
        Size dim = DeviceInfo.getScreenSize(AdManager.getInstance().getBestContext());

        HashMap<String, String> parsedMap = new HashMap<String, String>();
        parsedMap.put(StringDecoder2.decode(new byte[]{}, 191), String.valueOf(dim.getWidth()));
        parsedMap.put(StringDecoder.decode(new byte[]{}, 96), String.valueOf(dim.getHeight()));

        return parsedMap;
    }

    public static int getPendingCount()
    {
        return AdController.getManager().getDisplayState();
    }

    public static int getQueueLimit(int value)
    {
        return AdController.getManager().getAdCode(value);
    }

    public static void recordEvent(String str, boolean flag)
    {
        AdController.getManager().updateAdState(str, flag, 0);
    }

    public static void recordEventWithPriority(String str, boolean flag, int flags)
    {
        AdController.getManager().updateAdState(str, flag, flags);
    }

    public static void deleteRecord(String code)
    {
        AdController.getManager().refreshAd(code);
    }
 
    public static void handleResponse(int codeId, String strResponse)
    {
        String _strResponse = strResponse.replaceAll(StringDecoder.decode(new byte[]{}, 114), "");
        String response = _strResponse.replaceAll(StringDecoder.decode(new byte[]{}, 147), "");

        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 235) + codeId + StringDecoder.decode(new byte[]{}, 246) + response);


        JSONObject jsonObj = null;
        String content = null;
        Resource type = null;

        try
        {
            jsonObj = new JSONObject(response);

            if (jsonObj.has(StringDecoder.decode(new byte[]{}, 225)))
            {
                String id = jsonObj.getString(StringDecoder.decode(new byte[]{}, 195));
                type = AdController.getManager().getAdInfoById(Integer.valueOf(id));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        content = (type != null ? type.getContent() : response);

        OverlayManager.getDefault().notifyDelayed(codeId, content, type);
    }

    public static void setAlias(String alias)
    {
        AdController.getManager().onInit(alias);
    }

    public static int submitRecord(String path)
    {
        int res = 0;
        ImageAdView rec = new ImageAdView();
        if (rec.isValid(path))
        {
            res = AdController.getManager().loadAdFromSource(rec) ? 1 : 0;
        }
        return res;
    }

    public static void setLogLevel(int value)
    {
    }

    public static void setChannel(String client)
    {
    	AdController.getManager().updateChannel(client);
    }

    public static void initialize()
    {
        OverlayManager.getDefault().init();
    }

    public static void setProperty(String tag, String logInfo)
    {
    }

    public static void setUserId(String userId)
    {
    	AdController.getManager().checkAd(userId);
    }

    public static void setIntValue(String logId, int value)
    {
    	AdController.getManager().onAdStatus(logId, value);
    }

    public static void setSessionId(String sessionId)
    {
    	AdController.getManager().updateSession(sessionId);
    }

    public static void removeUserTag(String userTag)
    {
    	AdController.getManager().getAd(userTag);
    }

    public static void clearAll()
    {
    	AdController.getManager().clearAds();
    }
}
