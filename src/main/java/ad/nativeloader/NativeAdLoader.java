/*
 * Requests native ads for one placement from a remote service and turns each entry of the JSON
 * answer into a NativeAd carrying texts, an image URL, a logo bitmap, a click type and that type's
 * target URL. Each of the three load methods builds the same signed request body from device
 * values, sends it through ApiRequester and hands the answer to its own parser. loadAd fills
 * adList and, if the request fails, falls back to an encoded copy of the last remote answer kept
 * in preferences. loadLikeAd fills loadedAds, and loadADResonseData fills adList but reports the
 * raw answer text. onNativeDataClick searches adList, so it only knows the ads of the latest parse
 * that wrote to that list.
 */
package ad.nativeloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import app.util.DeviceInfo;

import app.util.HandlerUtils;
import app.util.PrefsHelper;
import app.util.StringCrypto;

import app.media.player.core.BitmapCache;
import app.media.player.core.ImageLoader;
import app.util.HashUtil;
import app.util.HexHashes;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 原生-DATA对外接口
 */
public class NativeAdLoader {

    /**
     * Used to create every NativeAd and ImageLoader and passed to each ApiRequester call.
     */
    private Context context;
    /**
     * Sent in every request body; the cache write after a remote parse also uses this value, not
     * the parser's placeId argument.
     */
    private String placeId;
    /**
     * Written by parseAdResponse and parseAdCallbackResponse, searched by onNativeDataClick and
     * returned as the same object by getAdList. Each of those parsers clears it only after the
     * status and non-empty checks pass.
     */
    private List<NativeAd> adList;
    /**
     * Written only by parseAdListResponse and handed to its listener as this same object, so the
     * next successful parse of that kind clears what the caller holds.
     */
    private List<NativeAd> loadedAds;

    public static final String API_PREFIX = null;
    public static final String CACHE_KEY = null;
    public static final String FAIL_TIME_KEY = null;
    public static final String PATH_API = null;
    public static final String PATH_KEY = null;

    /**
     * Codes stored on each NativeAd through setType; the parsers map the answer's action string
     * onto these, and any action they do not recognise ends up as 1.
     */
    public static final int Ad_Click_Type_Download_APK = 1;
    public static final int Ad_Click_Type_Web = 2;
    public static final int Ad_Click_Type_Program = 3;
    public static final int Ad_Click_Type_Market = 4;
    public static final int Ad_Click_Type_Open_App = 5;
    public static final int Ad_Click_Type_Deep_Link = 6;
    public static final int Ad_Click_Type_Draw = 7;
    public static final int Ad_Click_Type_market_plus = 8;

    /**
     * Leaves context, placeId and both lists null, so a usable loader needs the two-argument
     * constructor.
     */
    private NativeAdLoader() {
    }

    /**
     * 构造函数
     *
     * @param context
     * @param placeId 广告位id
     */
    public NativeAdLoader(Context context, String placeId) {
        // Both lists start empty so the parsers and onNativeDataClick can clear and iterate them
        // without null checks.
        this.context = context;
        this.placeId = placeId;
        adList = new ArrayList<>();
        loadedAds = new ArrayList<>();
    }


    /**
     * Draws one line of white stroked text at size 25 onto a new ARGB bitmap that serves as an
     * ad's logo until an image replaces it. The height is descent minus ascent, and the baseline
     * is leading minus ascent so the top of the glyphs meets the top edge. For example, with
     * ascent -23, descent 6 and leading 0, the bitmap is 29 pixels high and the text baseline sits
     * at y = 23.
     */
    private Bitmap createTextBitmap() {
        Paint paint = new Paint();
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int width = (int) paint.measureText(StringDecoder2.decode(new byte[]{}, 227));
        int height = fm.descent - fm.ascent;
        // Bitmap.createBitmap throws IllegalArgumentException when the measured width is 0. That
        // exception would reach the calling parser's catch block and end in loadFailed.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int baseline = fm.leading - fm.ascent;
        canvas.drawText(StringDecoder.decode(new byte[]{}, 70), 0, baseline, paint);
        canvas.save();
        return bitmap;
    }


    /**
     * Puts device identifiers, channel, placement, requested count and a timestamp into a map,
     * adds a signature over them, then encodes the map's JSON text with HashUtil.encode. Any
     * exception returns null, and the load methods then send no request and call no callback.
     */
    private String buildRequestBody(Context context, int adCount, String placeId) {
        try {
            Map<String, String> params = new HashMap<>();

            String imei = DeviceInfo.getCachedImei();
            // A missing IMEI becomes an empty value so the map only holds strings; createSign
            // leaves empty values out of the signature, but the key is still sent.
            if (imei == null) imei = "";

            params.put(StringDecoder.decode(new byte[]{}, 38), DeviceInfo.getWifiMacAddress());
            params.put(StringDecoder.decode(new byte[]{}, 168), DeviceInfo.getDeviceToken());
            params.put(StringDecoder.decode(new byte[]{}, 119), DeviceInfo.getCachedChannel());
            params.put(StringDecoder2.decode(new byte[]{}, 246), imei);
            params.put(StringDecoder2.decode(new byte[]{}, 77), DeviceInfo.getUniqueIdFromHash());
            params.put(StringDecoder2.decode(new byte[]{}, 53), DeviceInfo.getCachedDeviceKey());
            // This entry is always empty, so it is sent but never contributes to the signature.
            params.put(StringDecoder2.decode(new byte[]{}, 59), "");
            params.put(StringDecoder2.decode(new byte[]{}, 22), DeviceInfo.getAndroidId());
            params.put(StringDecoder.decode(new byte[]{}, 241), placeId);
            params.put(StringDecoder.decode(new byte[]{}, 220), String.valueOf(adCount));
            // The timestamp is added before signing, so the signature covers it and changes on
            // every call.
            params.put(StringDecoder2.decode(new byte[]{}, 221), String.valueOf(System.currentTimeMillis()));
            // Must stay the last put: createSign reads the map as it is at this moment, so any
            // entry added after this line would be sent unsigned. The subscriber id is the signing
            // key and is not itself placed in the map.
            params.put(StringDecoder.decode(new byte[]{}, 16), createSign(params, DeviceInfo.getSubscriberId()));
            Log.i(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 35) + params.toString());
            // getBytes uses the platform default charset before the bytes are encoded into the
            // request body.
            return HashUtil.encode(new JSONObject(params).toString().getBytes());

        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Checks the answer's status, reads its ad array and builds one NativeAd per entry into
     * adList, then, for remote answers only, caches the raw text. Success is reported per ad, not
     * once per answer. An ad with a qualifying logo URL reports through AdLoadCallback, while any
     * other ad posts loadSuccess(adList) to BitmapCache's handler. For example, three ads without
     * logo URLs post three runnables, each delivering the same list.
     */
    private void parseAdResponse(String placeId, String response, AdListCallback callback, boolean isFromRemote) {
        Log.i(StringDecoder.decode(new byte[]{}, 39), StringDecoder2.decode(new byte[]{}, 80) + placeId);
        Log.i(StringDecoder2.decode(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 252) + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both the numeric code 200 and the expected status string are required; otherwise the
            // message field goes to loadFailed and adList keeps the previous ads.
            if (!(jsonObject.getInt(StringDecoder2.decode(new byte[]{}, 223)) == 200 &&
                    jsonObject.getString(StringDecoder2.decode(new byte[]{}, 95)).equals(StringDecoder2.decode(new byte[]{}, 127)))) {
                callback.loadFailed(StringDecoder.decode(new byte[]{}, 78) + jsonObject.getString(StringDecoder2.decode(new byte[]{}, 31)));
                return;
            }
            JSONArray adJsonArray = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, 121)).getJSONArray(StringDecoder.decode(new byte[]{}, 214));
            // An empty array fails before the clear, so onNativeDataClick still finds the ads of
            // the last successful load.
            if (adJsonArray.length() == 0) {
                callback.loadFailed(StringDecoder2.decode(new byte[]{}, 99));
                return;
            }
            Log.e(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 17) + this.placeId);
            adList.clear(); // this answer's ads replace the last load's

            for (int i = 0; i < adJsonArray.length(); i++) {
                // getString and getJSONObject throw JSONException when a key is missing, so one
                // incomplete entry sends the whole parse to the catch block. Ads already added
                // stay in adList, and runnables already posted are not withdrawn.
                JSONObject adobj = adJsonArray.getJSONObject(i);
                NativeAd nativeAd = new NativeAd(context);
                nativeAd.setAdId(adobj.getString(StringDecoder2.decode(new byte[]{}, 199)));
                nativeAd.setShowPrefix(adobj.getString(StringDecoder.decode(new byte[]{}, 21)));
                nativeAd.setReportPrefix(adobj.getString(StringDecoder.decode(new byte[]{}, 231)));
                nativeAd.setTittle(adobj.getString(StringDecoder2.decode(new byte[]{}, 50)));
                nativeAd.setDesc(adobj.getString(StringDecoder.decode(new byte[]{}, 94)));
                // The icon URL is set only when the checked field starts with the given prefix;
                // otherwise the ad's icon URL is null.
                nativeAd.setIconUrl(adobj.getString(StringDecoder2.decode(new byte[]{}, 171)).startsWith(StringDecoder2.decode(new byte[]{}, 101)) ? adobj.getString(StringDecoder2.decode(new byte[]{}, 31)) : null);
                // Each ad gets a one-element image list holding a single URL.
                List<String> urlList = new ArrayList<>();
                urlList.add(adobj.getString(StringDecoder2.decode(new byte[]{}, 194)));
                nativeAd.setImgList(urlList);
                nativeAd.setVideoUrl(adobj.getString(StringDecoder.decode(new byte[]{}, 159)));

                // The text bitmap is set before the logo URL is checked, so the ad has a logo even
                // if no image is ever downloaded.
                nativeAd.setLogo(createTextBitmap());
                String logoUrl = adobj.getString(StringDecoder.decode(new byte[]{}, 82));


                Log.i(StringDecoder2.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 120) + logoUrl);
                // Only logo URLs starting with the prefix are downloaded. In this branch the ad,
                // this loader and the caller's callback go to AdLoadCallback, and no runnable is
                // posted for this ad.
                if (logoUrl != null && logoUrl.startsWith(StringDecoder.decode(new byte[]{}, 146))) {
                    new ImageLoader(context).load(logoUrl, new AdLoadCallback(this, nativeAd, callback));
                } else {
                    // The runnable reads adList when it runs, not when it is posted, so it can
                    // include ads added later in this loop.
                    BitmapCache.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.loadSuccess(adList);
                        }
                    });
                }


                nativeAd.setPkgName(adobj.getString(StringDecoder2.decode(new byte[]{}, 5)));

                JSONObject clickActionJSONObject = adobj.getJSONObject(StringDecoder2.decode(new byte[]{}, 175));

                String action = clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 193));

                // isNull is true both for a missing key and for a JSON null, so the tracking URL
                // is read only when a real value is present.
                if (!clickActionJSONObject.isNull(StringDecoder2.decode(new byte[]{}, 161))) {
                    String trackUrl = clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 20));
                    if (trackUrl == null) {
                        trackUrl = "";
                    }
                    Log.e(StringDecoder2.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 26) + trackUrl);
                    nativeAd.setTrackUrl(trackUrl);
                }

                // Maps the click action to one of the Ad_Click_Type values
                int clickType = -1;
                // The hash only picks a candidate case, and equals then confirms the exact string.
                // An action that shares a hash without matching leaves clickType at -1.
                switch (action.hashCode()) {
                    case -1081306052:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 142))) {
                            clickType = 4;
                        }
                        break;
                    case 96801:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 206))) {
                            clickType = 5;
                        }
                        break;
                    case 116079:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 79))) {
                            clickType = 2;
                        }
                        break;
                    case 3091780:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 198))) {
                            clickType = 7;
                        }
                        break;
                    case 629233382:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 232))) {
                            clickType = 6;
                        }
                        break;
                    case 956977709:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 77))) {
                            clickType = 3;
                        }
                        break;
                    case 1118086102:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 32))) {
                            clickType = 8;
                        }
                        break;
                    case 1427818632:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 80))) {
                            clickType = 1;
                        }
                        break;
                    default:
                        break;
                }

                // Each recognised type sets its constant, a button label and an open URL. Every
                // other value, including -1 and 1, takes the default branch: download type with an
                // APK URL and no open URL.
                switch (clickType) {
                    case 2:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Web);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 109));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 190)));
                        break;
                    case 3:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Program);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 40));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 253)));
                        break;
                    case 4:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Market);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 94));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 170)));
                        break;
                    case 5:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Open_App);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 253));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 55)));
                        break;
                    case 6:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Deep_Link);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 15));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 34)));
                        break;
                    case 7:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Draw);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 126));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 231)));
                        break;
                    case 8:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_market_plus);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 226));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 117)));
                        break;
                    default:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Download_APK);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 88));
                        nativeAd.setApkUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 147)));
                }


                // Render type and interaction placeholder are read for every click type, so these
                // keys must exist in every entry.
                nativeAd.setRenderType(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 114)));
                nativeAd.setInteractionUrlPlaceholder(adobj.getString(StringDecoder.decode(new byte[]{}, 253)));

                // Video loading starts during parsing, and only when the lower-cased field
                // contains the marker text.
                if (adobj.getString(StringDecoder.decode(new byte[]{}, 80)) != null && adobj.getString(StringDecoder.decode(new byte[]{}, 57)).toLowerCase().contains(StringDecoder.decode(new byte[]{}, 48))) {
                    nativeAd.loadVideo();
                }

                // An ad is added only after all its fields are read, so an exception part-way
                // through an entry leaves that entry out.
                adList.add(nativeAd);

            }

            // Only fresh network answers are cached; replays from the cache pass false, so reading
            // the cache never rewrites it.
            if (isFromRemote) {
                Log.e(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 11) + this.placeId);
                BitmapCache.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The write runs on BitmapCache's handler after the whole loop finished
                        // without an exception, keyed by this loader's own placeId.
                        NativeAdLoader.this.saveAdCache(response, NativeAdLoader.getPlaceId(NativeAdLoader.this));
                    }
                });
            }


        } catch (Exception e) {
            // Any JSON or runtime error ends here with loadFailed plus the exception message;
            // success callbacks already scheduled still run.
            Log.i(StringDecoder2.decode(new byte[]{}, 41), StringDecoder2.decode(new byte[]{}, 170) + e.getMessage());
            callback.loadFailed(StringDecoder2.decode(new byte[]{}, 23) + e.getMessage());
        }

    }

    /**
     * Parses the same answer shape into adList but downloads no logo and writes no cache. It
     * reports one success, carrying the raw response text, on BitmapCache's handler after every ad
     * is read; a failure is reported on the calling thread.
     */
    private void parseAdCallbackResponse(final String response, final LoadCallback callback) {
        Log.i(StringDecoder2.decode(new byte[]{}, 7), StringDecoder2.decode(new byte[]{}, 174) + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!(jsonObject.getInt(StringDecoder.decode(new byte[]{}, 176)) == 200 &&
                    jsonObject.getString(StringDecoder.decode(new byte[]{}, 240)).equals(StringDecoder.decode(new byte[]{}, 33)))) {
                callback.loadFailed(StringDecoder2.decode(new byte[]{}, 19) + jsonObject.getString(StringDecoder.decode(new byte[]{}, 33)));
                return;
            }
            // A failed status or an empty array returns before the clear, so adList keeps the
            // previous ads.
            JSONArray adJsonArray = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, 222)).getJSONArray(StringDecoder2.decode(new byte[]{}, 139));
            if (adJsonArray.length() == 0) {
                callback.loadFailed(StringDecoder.decode(new byte[]{}, 46));
                return;
            }
            adList.clear(); // this answer's ads replace the last load's

            for (int i = 0; i < adJsonArray.length(); i++) {
                JSONObject adobj = adJsonArray.getJSONObject(i);
                final NativeAd nativeAd = new NativeAd(this.context);
                nativeAd.setAdId(adobj.getString(StringDecoder.decode(new byte[]{}, 202)));
                nativeAd.setShowPrefix(adobj.getString(StringDecoder2.decode(new byte[]{}, 73)));
                nativeAd.setReportPrefix(adobj.getString(StringDecoder2.decode(new byte[]{}, 26)));
                nativeAd.setTittle(adobj.getString(StringDecoder2.decode(new byte[]{}, 243)));
                nativeAd.setDesc(adobj.getString(StringDecoder.decode(new byte[]{}, 85)));
                nativeAd.setIconUrl(adobj.getString(StringDecoder2.decode(new byte[]{}, 231)).startsWith(StringDecoder.decode(new byte[]{}, 148)) ? adobj.getString(StringDecoder2.decode(new byte[]{}, 189)) : null);
                List<String> urlList = new ArrayList<>();
                urlList.add(adobj.getString(StringDecoder2.decode(new byte[]{}, 150)));
                nativeAd.setImgList(urlList);
                nativeAd.setVideoUrl(adobj.getString(StringDecoder2.decode(new byte[]{}, 106)));

                // Every ad here keeps the text bitmap as its logo; the logo URL is only logged.
                nativeAd.setLogo(createTextBitmap());
                String logoUrl = adobj.getString(StringDecoder.decode(new byte[]{}, 53));
                Log.i(StringDecoder2.decode(new byte[]{}, 55), StringDecoder2.decode(new byte[]{}, 69) + logoUrl);

                nativeAd.setPkgName(adobj.getString(StringDecoder.decode(new byte[]{}, 20)));
                JSONObject clickActionJSONObject = adobj.getJSONObject(StringDecoder2.decode(new byte[]{}, 12));
                String action = clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 166));

                // Same presence check as the other parsers, but this trace value is not logged.
                if (!clickActionJSONObject.isNull(StringDecoder2.decode(new byte[]{}, 27))) {
                    String trackUrl = clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 60));
                    if (trackUrl == null) {
                        trackUrl = "";
                    }
                    nativeAd.setTrackUrl(trackUrl);
                }

                // Maps the click action to one of the Ad_Click_Type values
                int clickType = -1;
                switch (action.hashCode()) {
                    case -1081306052:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 218))) {
                            clickType = 4;
                        }
                        break;
                    case 96801:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 60))) {
                            clickType = 5;
                        }
                        break;
                    case 116079:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 159))) {
                            clickType = 2;
                        }
                        break;
                    case 3091780:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 201))) {
                            clickType = 7;
                        }
                        break;
                    case 629233382:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 130))) {
                            clickType = 6;
                        }
                        break;
                    case 956977709:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 238))) {
                            clickType = 3;
                        }
                        break;
                    case 1118086102:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 11))) {
                            clickType = 8;
                        }
                        break;
                    case 1427818632:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 154))) {
                            clickType = 1;
                        }
                        break;
                    default:
                        break;
                }

                // Same mapping as the other parsers: unmatched or download actions get the APK
                // URL, and all others get an open URL.
                switch (clickType) {
                    case 2:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Web);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 14));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 65)));
                        break;
                    case 3:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Program);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 159));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 30)));
                        break;
                    case 4:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Market);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 177));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 115)));
                        break;
                    case 5:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Open_App);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 149));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 134)));
                        break;
                    case 6:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Deep_Link);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 89));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 101)));
                        break;
                    case 7:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Draw);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 127));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 142)));
                        break;
                    case 8:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_market_plus);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 214));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 214)));
                        break;
                    default:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Download_APK);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 23));
                        nativeAd.setApkUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 85)));
                }

                nativeAd.setRenderType(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 179)));
                nativeAd.setInteractionUrlPlaceholder(adobj.getString(StringDecoder2.decode(new byte[]{}, 218)));

                // Ads are added one by one, so on an exception adList holds the entries read
                // before the failing one.
                adList.add(nativeAd);


            }
            // one answer, once every ad of it is read
            BitmapCache.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.loadSuccess(response);
                }
            });
        } catch (Exception e) {
            Log.i(StringDecoder2.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 199) + e.getMessage());
            callback.loadFailed(StringDecoder.decode(new byte[]{}, 2) + e.getMessage());
        }

    }


    /**
     * Fills loadedAds instead of adList and calls loadSuccess once, directly on the calling
     * thread, after the loop. Logo downloads started in the loop may finish later, so the caller
     * can first see text logos that are then swapped in place on the same NativeAd objects.
     */
    private void parseAdListResponse(String response, AdListLoadListener callback) {
        Log.i(StringDecoder2.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 124) + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!(jsonObject.getInt(StringDecoder2.decode(new byte[]{}, 31)) == 200 &&
                    jsonObject.getString(StringDecoder.decode(new byte[]{}, 35)).equals(StringDecoder2.decode(new byte[]{}, 246)))) {
                callback.loadFailed(StringDecoder2.decode(new byte[]{}, 202) + jsonObject.getString(StringDecoder2.decode(new byte[]{}, 202)));
                return;
            }
            JSONArray adJsonArray = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, 104)).getJSONArray(StringDecoder2.decode(new byte[]{}, 54));
            if (adJsonArray.length() == 0) {
                callback.loadFailed(StringDecoder.decode(new byte[]{}, 223));
                return;
            }
            // The clear happens only after the status and non-empty checks, so a failed answer
            // leaves the previous list intact.
            loadedAds.clear(); // this answer's ads replace the last load's
            for (int i = 0; i < adJsonArray.length(); i++) {
                JSONObject adobj = adJsonArray.getJSONObject(i);
                NativeAd nativeAd = new NativeAd(context);
                nativeAd.setAdId(adobj.getString(StringDecoder2.decode(new byte[]{}, 95)));
                nativeAd.setShowPrefix(adobj.getString(StringDecoder2.decode(new byte[]{}, 151)));
                nativeAd.setReportPrefix(adobj.getString(StringDecoder2.decode(new byte[]{}, 143)));
                nativeAd.setTittle(adobj.getString(StringDecoder.decode(new byte[]{}, 71)));
                nativeAd.setDesc(adobj.getString(StringDecoder2.decode(new byte[]{}, 151)));
                nativeAd.setIconUrl(adobj.getString(StringDecoder2.decode(new byte[]{}, 16)).startsWith(StringDecoder.decode(new byte[]{}, 194)) ? adobj.getString(StringDecoder2.decode(new byte[]{}, 8)) : null);
                List<String> urlList = new ArrayList<>();
                urlList.add(adobj.getString(StringDecoder.decode(new byte[]{}, 18)));
                nativeAd.setImgList(urlList);
                nativeAd.setVideoUrl(adobj.getString(StringDecoder.decode(new byte[]{}, 223)));

                nativeAd.setLogo(createTextBitmap());
                String logoUrl = adobj.getString(StringDecoder.decode(new byte[]{}, 154));
                Log.i(StringDecoder.decode(new byte[]{}, 89), StringDecoder2.decode(new byte[]{}, 199) + logoUrl);
                if (logoUrl != null && logoUrl.startsWith(StringDecoder.decode(new byte[]{}, 44))) {
                    // The anonymous callback keeps a reference to this ad; onLoaded replaces its
                    // logo, and onFail only logs, leaving the text bitmap.
                    new ImageLoader(context).load(logoUrl, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            nativeAd.setLogo(bitmap);
                        }

                        @Override
                        public void onFail() {
                            Log.i(StringDecoder2.decode(new byte[]{}, 218), StringDecoder2.decode(new byte[]{}, 63));
                        }
                    });
                }


                nativeAd.setPkgName(adobj.getString(StringDecoder2.decode(new byte[]{}, 171)));
                JSONObject clickActionJSONObject = adobj.getJSONObject(StringDecoder.decode(new byte[]{}, 160));
                String action = clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 34));
                if (!clickActionJSONObject.isNull(StringDecoder.decode(new byte[]{}, 199))) {
                    String trackUrl = clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 212));
                    if (trackUrl == null) {
                        trackUrl = "";
                    }
                    Log.e(StringDecoder2.decode(new byte[]{}, 81), StringDecoder2.decode(new byte[]{}, 1) + trackUrl);
                    nativeAd.setTrackUrl(trackUrl);
                }

                // Maps the click action to one of the Ad_Click_Type values
                int clickType = -1;
                switch (action.hashCode()) {
                    case -1081306052:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 168))) {
                            clickType = 4;
                        }
                        break;
                    case 96801:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 82))) {
                            clickType = 5;
                        }
                        break;
                    case 116079:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 160))) {
                            clickType = 2;
                        }
                        break;
                    case 3091780:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 47))) {
                            clickType = 7;
                        }
                        break;
                    case 629233382:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 250))) {
                            clickType = 6;
                        }
                        break;
                    case 956977709:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 227))) {
                            clickType = 3;
                        }
                        break;
                    case 1118086102:
                        if (action.equals(StringDecoder2.decode(new byte[]{}, 175))) {
                            clickType = 8;
                        }
                        break;
                    case 1427818632:
                        if (action.equals(StringDecoder.decode(new byte[]{}, 120))) {
                            clickType = 1;
                        }
                        break;
                    default:
                        break;
                }

                switch (clickType) {
                    case 2:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Web);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 145));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 4)));
                        break;
                    case 3:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Program);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 28));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 106)));
                        break;
                    case 4:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Market);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 7));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 183)));
                        break;
                    case 5:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Open_App);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 154));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 210)));
                        break;
                    case 6:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Deep_Link);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 121));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 175)));
                        break;
                    case 7:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Draw);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 195));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 141)));
                        break;
                    case 8:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_market_plus);
                        nativeAd.setButtonDesc(StringDecoder2.decode(new byte[]{}, 100));
                        nativeAd.setOpenUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 22)));
                        break;
                    default:
                        nativeAd.setType(NativeAdLoader.Ad_Click_Type_Download_APK);
                        nativeAd.setButtonDesc(StringDecoder.decode(new byte[]{}, 156));
                        nativeAd.setApkUrl(clickActionJSONObject.getString(StringDecoder2.decode(new byte[]{}, 92)));
                }
                // Read after the click-type switch for every type, so a missing key fails the
                // whole parse.
                nativeAd.setRenderType(clickActionJSONObject.getString(StringDecoder.decode(new byte[]{}, 27)));
                nativeAd.setInteractionUrlPlaceholder(adobj.getString(StringDecoder.decode(new byte[]{}, 16)));

                // loadedAds is not part of onNativeDataClick's search, so clicks on these ads
                // cannot be routed through it.
                loadedAds.add(nativeAd);


            }

            // Not posted to a handler: the listener runs on whatever thread delivered the answer
            // to parseAdListResponse.
            callback.loadSuccess(loadedAds);

        } catch (Exception e) {
            Log.i(StringDecoder.decode(new byte[]{}, 130), StringDecoder2.decode(new byte[]{}, 42) + e.getMessage());
            callback.loadFailed(StringDecoder.decode(new byte[]{}, 4) + e.getMessage());
        }
    }

    /**
     * Throws and immediately catches its own exception only to print a stack trace carrying msg
     * and the caller's path; nothing propagates to the caller.
     */
    private void logError(String msg) {
        try {
            throw new Exception(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors give inner callbacks and other classes the live fields; getAdList returns
     * the list object itself, so changes made through it reach onNativeDataClick.
     */
    public static String getPlaceId(NativeAdLoader loader) {
        return loader.placeId;
    }

    public static List getAdList(NativeAdLoader loader) {
        return loader.adList;
    }

    /**
     * These static entry points run the private parsers on the caller's thread, with the same
     * reporting rules as the parsers themselves.
     */
    public static void handleAdListResponse(NativeAdLoader loader, String response, AdListLoadListener callback) {
        loader.parseAdListResponse(response, callback);
    }

    public static void handleAdCallbackResponse(NativeAdLoader loader, String response, LoadCallback callback) {
        loader.parseAdCallbackResponse(response, callback);
    }

    public static void handleAdResponse(NativeAdLoader loader, String placeId, String response, AdListCallback callback, boolean isFromRemote) {
        loader.parseAdResponse(placeId, response, callback, isFromRemote);
    }

    // Sign over the sorted non-empty parameters plus the given key, hashed and upper-cased
    public static String createSign(Map map, String signKey) {
        // TreeMap sorts the keys in natural String order, so the signature does not depend on
        // HashMap iteration order. For example, {b=2, a=1, c=""} contributes a, separator, 1,
        // separator, then b, separator, 2, separator; c is skipped because it is empty.
        Iterator iterator = new TreeMap<>(map).entrySet().iterator();
        StringBuffer buffer = new StringBuffer();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Values are cast to String, so a map holding a non-String value throws
            // ClassCastException here. A null key would already make the TreeMap copy throw
            // NullPointerException.
            if (entry.getValue() != null && ((String) entry.getValue()).length() > 0) {
                Object key = entry.getKey();
                // One key name is always left out of the signed text, even when it has a value.
                if (!StringDecoder.decode(new byte[]{}, 246).equals(key)) {
                    buffer.append((String) entry.getKey());
                    buffer.append(StringDecoder2.decode(new byte[]{}, 163));
                    buffer.append((String) entry.getValue());
                    buffer.append(StringDecoder2.decode(new byte[]{}, 8));
                }
            }
        }
        buffer.append(StringDecoder.decode(new byte[]{}, 250));
        // The log is written before the key is appended, so the signing key itself never appears
        // in it.
        Log.i(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 164) + buffer);
        // StringBuffer.append writes the text null for a null key, so a missing subscriber id
        // still yields a digest. The hex result is upper-cased so its case does not depend on
        // HexHashes' output.
        buffer.append(signKey);
        return HexHashes.digestHex(buffer.toString()).toUpperCase();
    }

    /**
     * Stores the whole answer, encoded by StringCrypto, in preferences under a key made of a fixed
     * prefix and the placement id. An empty or null response is ignored and the existing entry is
     * kept.
     */
    public void saveAdCache(String response, String placeId) {
        Log.i(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 111) + placeId);
        Log.i(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 44) + response);
        if (!TextUtils.isEmpty(response)) {
            PrefsHelper.putString(StringDecoder.decode(new byte[]{}, 90), StringDecoder2.decode(new byte[]{}, 166) + placeId, StringCrypto.encode(response));
        }
    }

    /**
     * 加载广告
     *
     * @param adCount
     */

    public void loadAd(int adCount, final AdListCallback callback) {
        // Counts below 1 are rejected synchronously before any request: the callback gets
        // loadFailed and logError prints a stack trace.
        if (adCount < 1) {
            callback.loadFailed(StringDecoder2.decode(new byte[]{}, 121));
            logError(StringDecoder2.decode(new byte[]{}, 145));
            return;
        }
        // A null or empty body, which happens when buildRequestBody catches an exception, skips
        // the request and leaves the callback uncalled.
        final String body = buildRequestBody(context, adCount, placeId);

        if (!TextUtils.isEmpty(body)) {
            ApiRequester.getInstance().requestData(context, body, new ApiRequester.RequestCallback() {
                @Override
                public void onSuccess(final String response) {
                    // An empty answer is neither parsed nor reported, so the callback receives
                    // nothing for it.
                    if (!TextUtils.isEmpty(response)) {
                        parseAdResponse(NativeAdLoader.getPlaceId(NativeAdLoader.this), response, callback, true);
                    }
                }

                @Override
                public void onFail(final String msg) {
                    // After a network failure this waits 2000 ms, then tries the cached answer.
                    // The failure message is passed along so loadFailed can report it if no cache
                    // exists.
                    HandlerUtils.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(StringDecoder2.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 23) + msg);
                            loadAdFromUrl(NativeAdLoader.getPlaceId(NativeAdLoader.this), callback, msg);
                        }
                    }, 2000L);
                }
            });
        }
    }


    /**
     * Sends the same request as loadAd but parses into loadedAds; a network failure goes straight
     * to loadFailed, with no delay and no cache fallback.
     */
    public void loadLikeAd(int adCount, final AdListLoadListener adListLoadListener) {
        if (adCount < 1) {
            adListLoadListener.loadFailed(StringDecoder2.decode(new byte[]{}, 10));
            logError(StringDecoder2.decode(new byte[]{}, 83));
            return;
        }
        Log.i(StringDecoder2.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 92));

        final String body = buildRequestBody(context, adCount, placeId);

        if (!TextUtils.isEmpty(body)) {
            ApiRequester.getInstance().requestData(context, body, new ApiRequester.RequestCallback() {
                @Override
                public void onSuccess(final String response) {
                    if (!TextUtils.isEmpty(response)) {
                        parseAdListResponse(response, adListLoadListener);
                    }
                }

                @Override
                public void onFail(final String msg) {
                    adListLoadListener.loadFailed(msg);
                    Log.i(StringDecoder2.decode(new byte[]{}, 235), StringDecoder2.decode(new byte[]{}, 223) + msg);
                }
            });
        }
    }


    /**
     * 获取广告
     *
     * @param adCount
     */
    public void loadADResonseData(int adCount, final LoadCallback callback) {
        // Same input check and request as loadAd; the answer goes to parseAdCallbackResponse, so
        // the caller receives the raw text and the ads land in adList.
        if (adCount < 1) {
            callback.loadFailed(StringDecoder2.decode(new byte[]{}, 34));
            logError(StringDecoder.decode(new byte[]{}, 168));
            return;
        }
        String body = buildRequestBody(context, adCount, placeId);
        if (!TextUtils.isEmpty(body)) {
            ApiRequester.getInstance().requestData(context, body, new ApiRequester.RequestCallback() {
                @Override
                public void onSuccess(final String response) {
                    if (!TextUtils.isEmpty(response)) {
                        NativeAdLoader.this.parseAdCallbackResponse(response, callback);
                    }
                }

                @Override
                public void onFail(final String msg) {
                    // Reported on the thread ApiRequester uses for onFail, with the network
                    // message unchanged.
                    callback.loadFailed(msg);
                    Log.i(StringDecoder2.decode(new byte[]{}, 70), StringDecoder2.decode(new byte[]{}, 164) + msg);
                }
            });
        }
    }


    /**
     * 加载原生广告
     */
    public void loadAdFromUrl(String placeId, final AdListCallback callback, String sourceMessage) {
        // The empty default means a missing entry is treated the same as an empty cache.
        String cacheKey = StringDecoder2.decode(new byte[]{}, 46) + placeId;
        String cachedData = PrefsHelper.getString(StringDecoder2.decode(new byte[]{}, 119), cacheKey, "");


        Log.i(StringDecoder2.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 49) + placeId);
        Log.i(StringDecoder2.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 163) + cachedData);
        if (!TextUtils.isEmpty(cachedData)) {
            // The stored text is decoded before parsing, and false keeps the replay from being
            // written back into the cache.
            parseAdResponse(placeId, StringCrypto.decode(cachedData), callback, false);
        } else {
            // With nothing cached, the caller gets the original network failure message rather
            // than a cache error.
            callback.loadFailed(sourceMessage);
        }
    }

    /**
     * Scans adList in order and acts only on the first ad whose id equals adId; true triggers the
     * click handling and false the show report. No match does nothing, and an ad with a null id
     * would throw NullPointerException.
     */
    public void onNativeDataClick(boolean isClick, String adId) {
        for (final NativeAd nativeAd : adList) {
            if (nativeAd.getAdId().equals(adId)) {

                if (isClick) {
                    nativeAd.customClickAd();
                } else {
                    nativeAd.showReport();
                }
                break;
            }
        }
    }

    /**
     * Receives the raw answer text from parseAdCallbackResponse, or an error message.
     */
    public interface LoadCallback {
        void loadSuccess(String response);

        void loadFailed(String msg);
    }

    /**
     * Used by loadLikeAd; its success list is the loader's own loadedAds object.
     */
    public interface AdListLoadListener {
        void loadSuccess(List<NativeAd> adList);

        void loadFailed(String msg);
    }

    /**
     * Used by loadAd and loadAdFromUrl; in the parser's branch without a logo, loadSuccess can
     * arrive once per ad.
     */
    public interface AdListCallback {
        void loadSuccess(List<NativeAd> adList);

        void loadFailed(String msg);
    }


    /**
     * Download events identified by ad id; onInstalled also carries the installed package name.
     */
    public interface DownloadListener2 {
        void onDownloadStart(String adId);

        void onDownloading(int progress, String adId);

        void onDownloadFailed(String reason, String adId);

        void onDownloadFinish(String adId);

        void onInstalled(String pkgName, String adId);
    }

    /**
     * Video load and playback events; the failure and error callbacks carry a reason text.
     */
    public interface VideoListener {
        void onVideoLoaded();

        void onVideoLoadFailed(String reason);

        void onVideoPause();

        void onVideoPlayStart();

        void onVideoPlayFinish();

        void onVideoPlayError(String reason);
    }

    /**
     * Show, click and error events for a single ad, with no arguments.
     */
    public interface AdActionListener {
        void onShow();

        void onClick();

        void onError();
    }

}
