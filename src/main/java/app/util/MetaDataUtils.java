/*
 * Reads three manifest meta-data values through AppUtils: channel, app id and app key. Each is
 * looked up first under a plain decoded key. If that comes back empty, it is looked up again under
 * a second decoded key with Constants.KEY_PREFIX put in front. App id and app key then fall back
 * to a built-in decoded default, while channel has no default.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class MetaDataUtils {

    public static String getChannel(Context context){
        String result = AppUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 116));
        // TextUtils.isEmpty treats null and an empty string alike, so a missing entry and a blank
        // entry both lead to the prefixed lookup.
        if(TextUtils.isEmpty(result)){
            result = AppUtils.getMetaDataString(context, prefixKey(StringDecoder.decode(new byte[]{}, 219)));
        }
        return result;
    }

    public static String getAppId(Context context){
        String result = AppUtils.getMetaDataString(context, StringDecoder2.decode(new byte[]{}, 210));
        if(TextUtils.isEmpty(result)){
            result = AppUtils.getMetaDataString(context, prefixKey(StringDecoder.decode(new byte[]{}, 175)));
        }
        if(TextUtils.isEmpty(result)){
            result = StringDecoder2.decode(new byte[]{}, 212);
        }
        return result;
    }

    //加上前缀
    public static String prefixKey(String key){
        // Plain string concatenation: a null key becomes the text "null" after the prefix.
        return Constants.KEY_PREFIX +key;
    }

    public static String getAppKey(Context context){
        String result = AppUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 37));
        if(TextUtils.isEmpty(result)){
            result = AppUtils.getMetaDataString(context, prefixKey(StringDecoder2.decode(new byte[]{}, 173)));
        }
        if(TextUtils.isEmpty(result)){
            result = StringDecoder.decode(new byte[]{}, 109);
        }
        return result;
    }


}
