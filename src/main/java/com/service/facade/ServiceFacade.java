/*
 * Exposes a flat set of static entry points that forward to the AdManager singleton or to
 * OverlayManager, keeping no state of their own. Most calls pass their argument straight through;
 * handleResponse does the only real work, cleaning a response string, resolving an optional ad
 * record from its JSON and handing the result to the overlay layer. getDeviceInfo instead takes
 * its context from the separate app.ads.core AdManager to read the screen size.
 */
package com.service.facade;

import ad.manager.AdConfig;
import ad.manager.AdInfo;
import ad.manager.AdManager;
import ad.manager.OverlayManager;
import app.util.DeviceInfo;
import app.util.LogUtils;
import app.util.Size;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceFacade
{
    public static void flush()
    {
        AdManager.getManager().dismissBanner();
    }

    public static HashMap<String, String> getDeviceInfo()
    {
        Size dim = DeviceInfo.getScreenSize(app.ads.core.AdManager.getInstance().getBestContext());

        // Returns a fresh map of two entries, the screen width and height as decimal strings.
        HashMap<String, String> parsedMap = new HashMap<String, String>();
        parsedMap.put(StringDecoder2.decode(new byte[]{}, 191), String.valueOf(dim.getWidth()));
        parsedMap.put(StringDecoder.decode(new byte[]{}, 96), String.valueOf(dim.getHeight()));

        return parsedMap;
    }

    public static int getPendingCount()
    {
        return AdManager.getManager().getDisplayState();
    }

    public static int getQueueLimit(int value)
    {
        return AdManager.getManager().getAdCode(value);
    }

    public static void recordEvent(String str, boolean flag)
    {
        // Same as recordEventWithPriority with flags set to 0.
        AdManager.getManager().updateAdState(str, flag, 0);
    }

    public static void recordEventWithPriority(String str, boolean flag, int flags)
    {
        AdManager.getManager().updateAdState(str, flag, flags);
    }

    public static void deleteRecord(String code)
    {
        AdManager.getManager().refreshAd(code);
    }
 
    public static void handleResponse(int codeId, String strResponse)
    {
        // replaceAll treats both patterns as regular expressions, so every match is removed before
        // the text is logged and parsed.
        String _strResponse = strResponse.replaceAll(StringDecoder.decode(new byte[]{}, 114), "");
        String response = _strResponse.replaceAll(StringDecoder.decode(new byte[]{}, 147), "");

        LogUtils.debugMessage(StringDecoder2.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 235) + codeId + StringDecoder.decode(new byte[]{}, 246) + response);


        JSONObject jsonObj = null;
        String content = null;
        AdInfo type = null;

        try
        {
            jsonObj = new JSONObject(response);

            if (jsonObj.has(StringDecoder.decode(new byte[]{}, 225)))
            {
                String id = jsonObj.getString(StringDecoder.decode(new byte[]{}, 195));
                // The id is read as a string and converted to an integer before the lookup; when
                // the key is absent, type stays null.
                type = AdManager.getManager().getAdInfoById(Integer.valueOf(id));
            }
        }
        catch (JSONException e)
        {
            // On malformed JSON the error is only printed, type stays null and the cleaned text is
            // still delivered below.
            e.printStackTrace();
        }

        // Without a matching ad record the cleaned response itself becomes the content, so the
        // overlay is notified on every path that reaches this line.
        content = (type != null ? type.getContent() : response);

        OverlayManager.getDefault().notifyDelayed(codeId, content, type);
    }

    public static void setAlias(String alias)
    {
        AdManager.getManager().onInit(alias);
    }

    public static int submitRecord(String path)
    {
        // Returns 1 only when the config parses and the manager then loads from it; any failure
        // leaves 0.
        int res = 0;
        AdConfig rec = new AdConfig();
        if (rec.parseConfig(path))
        {
            res = AdManager.getManager().loadAdFromSource(rec) ? 1 : 0;
        }
        return res;
    }

    public static void setLogLevel(int value)
    {
    }

    public static void setChannel(String client)
    {
    	AdManager.getManager().showAd(client);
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
    	AdManager.getManager().checkAd(userId);
    }

    public static void setIntValue(String logId, int value)
    {
    	AdManager.getManager().onAdStatus(logId, value);
    }

    public static void setSessionId(String sessionId)
    {
    	AdManager.getManager().closeAdById(sessionId);
    }

    public static void removeUserTag(String userTag)
    {
    	AdManager.getManager().createAd(userTag);
    }

    public static void clearAll()
    {
    	AdManager.getManager().hideBanners();
    }
}
