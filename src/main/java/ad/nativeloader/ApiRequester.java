/*
 * Runs HTTP requests off the calling thread and sends either the body or an error message to a
 * RequestCallback through a Handler. getInstance lazily creates the single instance and rebuilds
 * the static base URL from apiPath on every call. requestData appends a suffix to that base, while
 * loadUrl takes a complete URL. Both check connectivity first and fail at once on the caller's
 * thread when there is no network. Otherwise they run the request on a named executor, read the
 * whole body on a 200 response and post onSuccess or onFail back to the handler.
 */
package ad.nativeloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.bwspap.fathgu;

import app.util.LogUtils;
import app.media.player.core.TaskExecutor;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiRequester {
    /*
    服务端地址
     */
    private static String currentUrl = "";
    /**
     * Passed to the URL builder in getInstance; the suffix given to requestData is appended after
     * the built URL.
     */
    private static String apiPath = "/apiNative/v3?value=";

    private String tag = StringDecoder2.decode(new byte[]{}, 151);
    private static ApiRequester instance;
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread must have a Looper, and every worker result is delivered there.
     */
    private Handler handler;

    private ApiRequester() {
        handler = new Handler();
    }

    /**
     * The instance is created once, but currentUrl is recomputed on each call, so requestData
     * targets whatever base the latest getInstance produced.
     */
    public static ApiRequester getInstance() {
        if (instance == null) {
            instance = new ApiRequester();
        }
        //由apiPath生成Api请求地址
        currentUrl = fathgu.kmES(StringDecoder.decode(new byte[]{}, 76), apiPath);
        String temp = StringDecoder.decode(new byte[]{}, 30) + currentUrl;
        LogUtils.debug(StringDecoder2.decode(new byte[]{}, 253), temp);
        return instance;
    }

    public static String getCurrentUrl() {
        // Stays an empty string until getInstance has run at least once.
        return currentUrl;
    }

    /*
    检测网络状态
     */
    private boolean isNetworkAvailable(Context context) {
        // A null context counts as no network.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, 27));
            // the service's name is hidden: no manager, so no network is known
            NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            // No active network gives false; otherwise the answer is NetworkInfo's availability
            // flag.
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public interface RequestCallback {
        /*
        请求成功
         */
        void onSuccess(String result);

        /*
        请求失败
         */
        void onFail(String msg);
    }

    /*
    请求失败，与成功一样在handler线程回调
     */
    private void postFail(final RequestCallback callback, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(msg);
            }
        });
    }

    /*
    网络请求（url拼接在Api地址后）
     */
    public void requestData(final Context context, String url, final RequestCallback callback) {
        // This failure is reported directly on the caller's thread, not through the handler, and
        // nothing is queued.
        if (!isNetworkAvailable(context)) {
            callback.onFail(StringDecoder.decode(new byte[]{}, 18));
            return;
        }
        TaskExecutor.getExecutor(StringDecoder.decode(new byte[]{}, 142)).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The suffix is logged in two halves split at len/2; for a 9-character suffix,
                    // len/2 is 4, so the pieces are characters 0–3 and 4–8.
                    int len = url.length();
                    Log.i(tag, StringDecoder2.decode(new byte[]{}, 152) + url);
                    Log.i(tag, StringDecoder.decode(new byte[]{}, 193) + url.substring(0, len/2));
                    Log.i(tag, StringDecoder2.decode(new byte[]{}, 21) + url.substring(len/2, len));
                    // The base is read when the task runs on the worker, so a getInstance call
                    // between queueing and running changes the target address.
                    String newUrl = getCurrentUrl() + url;
                    Log.i(tag, StringDecoder.decode(new byte[]{}, 97) + newUrl);
                    URL longUrl = new URL(newUrl);
                    HttpURLConnection conn = (HttpURLConnection) longUrl.openConnection();
                    conn.setRequestMethod(StringDecoder2.decode(new byte[]{}, 126));
                    conn.setConnectTimeout(10000); //连接超时
                    conn.setReadTimeout(60000);    //读取超时
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.connect();
                    int rspCode = conn.getResponseCode();
                    // Only exactly 200 counts as success; any other code, including other 2xx
                    // codes, posts a fixed failure message and the body is not read.
                    if (rspCode == 200) {
                        BufferedInputStream inStream = new BufferedInputStream(conn.getInputStream());
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        byte[] tempLine = new byte[1024];
                        int rc = 0;
                        // read returns -1 at end of stream; each chunk of up to 1024 bytes is
                        // copied using its real count rc, so a short final read adds no leftover
                        // bytes.
                        while ((rc = inStream.read(tempLine)) != -1) {
                            outStream.write(tempLine, 0, rc);
                            outStream.flush();
                        }
                        outStream.close();
                        // Bytes become text only after the whole body is collected, so a
                        // multi-byte character split across two reads still decodes as one
                        // character.
                        final String result = outStream.toString(StringDecoder2.decode(new byte[]{}, 202));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Success is reported before the body is logged.
                                callback.onSuccess(result);
                                Log.w(tag, StringDecoder2.decode(new byte[]{}, 208) + result);
                            }
                        });
                    } else {
                        postFail(callback, StringDecoder.decode(new byte[]{}, 190));
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    // Any exception from URL parsing through reading, such as a malformed address
                    // or a timeout, is reported through postFail with its message appended to the
                    // prefix.
                    postFail(callback, StringDecoder2.decode(new byte[]{}, 56) + e.getMessage());
                }
            }
        });
    }

    /*
    网络请求（完整的url）
     */
    public void loadUrl(final Context context, final String url, final RequestCallback callback) {
        // Follows the same flow as requestData but uses the given URL unchanged, so it does not
        // depend on getInstance having built a base.
        if (!isNetworkAvailable(context)) {
            callback.onFail(StringDecoder.decode(new byte[]{}, 14));
            return;
        }
        // Logged on the caller's thread before the task is queued.
        Log.e(tag, StringDecoder.decode(new byte[]{}, 88) + url );
        TaskExecutor.getExecutor(StringDecoder.decode(new byte[]{}, 193)).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL longUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) longUrl.openConnection();
                    conn.setRequestMethod(StringDecoder2.decode(new byte[]{}, 101));
                    conn.setConnectTimeout(10000); //连接超时
                    conn.setReadTimeout(60000);    //读取超时
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.connect();
                    int rspCode = conn.getResponseCode();
                    if (rspCode == 200) {
                        BufferedInputStream inStream = new BufferedInputStream(conn.getInputStream());
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        byte[] tempLine = new byte[1024];
                        int rc = 0;
                        while ((rc = inStream.read(tempLine)) != -1) {
                            outStream.write(tempLine, 0, rc);
                            outStream.flush();
                        }
                        outStream.close();
                        final String result = outStream.toString(StringDecoder.decode(new byte[]{}, 12));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                                Log.w(tag, StringDecoder.decode(new byte[]{}, 7) + result);
                            }
                        });
                    } else {
                        postFail(callback, StringDecoder.decode(new byte[]{}, 186));
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    postFail(callback, StringDecoder2.decode(new byte[]{}, 11) + e.getMessage());
                }
            }
        });
    }

}
