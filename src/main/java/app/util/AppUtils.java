/*
 * Groups stateless Android helpers the SDK calls directly. They look up resource ids by name,
 * convert between flat XML and maps, read manifest meta-data, and query installed packages, screen
 * size and network type. One of them also switches an activity to immersive full screen. The XML
 * markup pieces, the marker, the log tag, the service name and the network labels are fetched
 * through StringDecoder or StringDecoder2 on every call. No method keeps state between calls.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public final class AppUtils {

    /**
     * 获取自身程序指定名称的资源，并以int型返回它的id
     * @param context    上下文
     * @param resourceId 资源id的名称
     * @param resType    该类资源所属的R中的类型，如drawable、layout等
     * @return           返回该资源的id，0表示相关资源不存在，或者出错
     */
    public static int getResourceId(Context context, String resourceId, String resType) {

        // This stays 0 for a null context or a missing package, and getIdentifier also gives 0 for
        // a name it cannot resolve. The exception is only printed, never rethrown.
        int resId = 0;

        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                // The name and type are resolved through the Resources of the named package
                // itself, so only resources of this package can match.
                resId = pm.getResourcesForApplication(context.getPackageName())
                        .getIdentifier(resourceId, resType, context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return resId;
    }

    /**
     * 获取本程序指定资源类型下的资源id
     * @param context    上下文
     * @return           返回该资源的id
     */
    public static int getDefaultResourceId(Context context){
        // The name and type come from the two decoders on each call, and a null context returns 0
        // before either is called.
        if (context != null) {
            return getResourceId(context,
                    StringDecoder2.decode(new byte[]{}, 241),
                    StringDecoder.decode(new byte[]{}, 142)
            );
        }
        return 0;
    }

    /**
     * xml字符串转换为map，节点名作为key，节点文本作为value
     */
    public static Map<Object, Object> parseXmlToMap(String xmlStr) {
        // Any failure is caught below and yields null, never a partial map. This includes a null
        // xmlStr, which makes StringReader throw.
        try {
            Map<Object, Object> map = new HashMap<Object, Object>();
            XmlPullParser parser =  Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
            parser.setInput(new StringReader(xmlStr)); //设置输入流
            int event = parser.getEventType();//产生第一个事件
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for events that are not tags, and the value is only used in the
                // START_TAG branch.
                String tag = parser.getName(); //获取当前节点名称
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // A start tag equal to this decoded name is stepped over without reading
                        // its text. Every other start tag advances exactly one event to see
                        // whether text follows.
                        if ( ! StringDecoder2.decode(new byte[]{}, 53).equals(tag)) {
                            // The event read here is not thrown away: the loop's next pass handles
                            // it, so a nested start tag that follows is still processed.
                            event = parser.next();
                            // Only text directly after the start tag is kept, and it is not
                            // trimmed, so the whitespace between a parent and its first child is
                            // stored for the parent. A repeated tag overwrites the earlier entry,
                            // so <a>1</a><a>2</a> leaves a mapped to 2.
                            if (event == XmlPullParser.TEXT) {
                                String text = parser.getText();
                                if (text != null)
                                    map.put(tag, text);
                            }
                        } else {
                            event = parser.next();
                        }
                        break;
                    default:
                        event = parser.next();
                        break;
                }
            }
            return map;
        }catch (Exception e){
            // Callers only see null; the exception text goes to the log under a decoded tag.
            Log.e(StringDecoder2.decode(new byte[]{}, 29), e.toString());
            return null;
        }
    }

    /**
     * 将Map<String，String>转换成xml字符串，跳过key或value为null的项
     */
    public static String mapToXml(Map<String,String> map){
        // The output is the decoded opening text, then for each entry the pieces around name,
        // value and the repeated name, then the decoded closing text. Names and values are
        // appended as given, with no escaping.
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(StringDecoder.decode(new byte[]{}, 137));
        // Elements follow the map's iteration order, so a HashMap gives no fixed order.
        for(Map.Entry<String, String> entry : map.entrySet()){
            String name = entry.getKey();
            String value = entry.getValue();
            if(name!=null && value!=null){
                xmlBuilder.append(StringDecoder.decode(new byte[]{}, 38));
                xmlBuilder.append(name);
                xmlBuilder.append(StringDecoder.decode(new byte[]{}, 205));
                xmlBuilder.append(value);
                xmlBuilder.append(StringDecoder2.decode(new byte[]{}, 227));
                xmlBuilder.append(name);
                xmlBuilder.append(StringDecoder.decode(new byte[]{}, 249));
            }
        }
        xmlBuilder.append(StringDecoder.decode(new byte[]{}, 191));

        return xmlBuilder.toString();
    }

    /**
     * 截取指定标记之前的子字符串
     */
    public static String substringBeforeMarker(String adMapStr){
        // When the marker is absent, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException. A marker at index 0 gives an empty string, and a null
        // argument throws.
        return adMapStr.substring(0,adMapStr.indexOf(StringDecoder.decode(new byte[]{}, 58)));
    }

    /**
     * 两个double相除，结果按指定精度四舍五入
     */
    public static double divideWithScale(double d2, double d1, int scale) {
        // Double.toString keeps the short decimal form, so 0.1 is used as exactly 0.1. For
        // example, divideWithScale(1, 3, 2) gives 0.33, and divideWithScale(2, 3, 2) gives 0.67
        // with HALF_UP rounding.
        BigDecimal b1 = new BigDecimal(Double.toString(d2));
        BigDecimal b2 = new BigDecimal(Double.toString(d1));

        // A zero divisor throws ArithmeticException, and NaN or infinite inputs fail earlier when
        // BigDecimal parses their strings.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取String配置参数
     */
    public static String getMetaDataString(Context paramContext, String key) {
        // Appending to an empty string turns a non-string value, such as an integer, into its
        // text. A missing key, a missing metaData bundle (the null access throws and is caught) or
        // a lookup failure all leave "".
        String result = "";
        try {
            ApplicationInfo localApplicationInfo = paramContext.getPackageManager()
                    .getApplicationInfo(paramContext.getPackageName(), PackageManager.GET_META_DATA);
            if (localApplicationInfo.metaData.get(key) != null) {
                result = result + localApplicationInfo.metaData.get(key);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return result;
    }

    /**
     * Any failure returns null instead of throwing, so callers must check for it. Flag 0 asks for
     * basic package info only.
     */
    public static List<PackageInfo> getInstalledPackages(Context ctx){
        try{
            PackageManager pm = ctx.getPackageManager();
            return pm.getInstalledPackages(0);
        }catch(Exception e){
            return null;
        }
    }

    /**
     * 设置沉浸式全屏
     * @param activity
     */
    public static void setImmersiveMode(Activity activity){
        // The sticky immersive flag only exists from KitKat on, so older versions return with the
        // window unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // 隐藏状态栏和导航栏
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 判断是否平板设备
     * @param context
     * @return 平板返回 True，手机返回 False
     */
    public static boolean isLargeScreen(Context context){
        // This masks out the size bits and compares them, so LARGE and XLARGE count as large while
        // SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取联网方式
     * @param ctx
     * @return 联网类型，未联网返回空字符串
     */
    public static String getNetworkType(Context ctx) {
        if (ctx != null) {
            ConnectivityManager mConnectivity = (ConnectivityManager) ctx
                    .getSystemService(StringDecoder.decode(new byte[]{}, 189));
            NetworkInfo info = mConnectivity.getActiveNetworkInfo();
            // An empty string means there is no active network, or it is neither connected nor
            // connecting.
            if (info == null || !info.isConnectedOrConnecting()) {
                return "";
            }
            // Lower-casing with Locale.ROOT keeps the comparison independent of the device
            // language.
            if (info.getTypeName().toLowerCase(Locale.ROOT).equals(StringDecoder2.decode(new byte[]{}, 207))) {
                return StringDecoder2.decode(new byte[]{}, 99);
            }
            // This label stays for any subtype not listed below, including newer ones. It is the
            // same decode call as the 1xRTT case.
            String result = StringDecoder2.decode(new byte[]{}, 122);
            switch (info.getSubtype()) {

                case TelephonyManager.NETWORK_TYPE_UMTS:
                    result = StringDecoder2.decode(new byte[]{}, 109);
                    break;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    result = StringDecoder2.decode(new byte[]{}, 137);
                    break;

                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    result = StringDecoder2.decode(new byte[]{}, 38);
                    break;

                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    result = StringDecoder2.decode(new byte[]{}, 122);
                    break;

                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    result = StringDecoder2.decode(new byte[]{}, 82);
                    break;

                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    result = StringDecoder.decode(new byte[]{}, 37);
                    break;

                case TelephonyManager.NETWORK_TYPE_HSPA:
                    result = StringDecoder.decode(new byte[]{}, 140);
                    break;

                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    result = StringDecoder.decode(new byte[]{}, 147);
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    result = StringDecoder2.decode(new byte[]{}, 227);
                    break;

                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    result = StringDecoder.decode(new byte[]{}, 69);
                    break;

                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    result = StringDecoder2.decode(new byte[]{}, 2);
                    break;
            }
            return result;
        }
        // A null context gives the same empty result as having no network.
        return "";
    }
}
