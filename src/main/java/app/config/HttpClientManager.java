/*
 * Wraps one shared OkHttp client for GET and POST requests, either blocking until a reply arrives
 * or queued with a callback. Callers get it through getInstance, which builds the client once,
 * using HttpConfig timeouts and no proxy. Each request method builds a Request, optionally adds
 * query parameters through buildUrl, and copies status, reason and body text or bytes into a fresh
 * HttpResponse. Async requests carry a caller-supplied tag string, which cancel later matches
 * against queued and running calls. Async failures report failureStatusCode instead of an HTTP
 * status.
 */
package app.config;

import android.text.TextUtils;

import app.util.LogUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class HttpClientManager {
    public static String TAG = "HttpClientManager";
    public static String getTag() {
        return TAG;
    }

    /**
     * Guards creation of instance so that concurrent first calls to getInstance build only one
     * manager.
     */
    public static ReentrantLock instanceLock = new ReentrantLock();
    public static HttpClientManager instance = null;
    public static HttpClientManager getInstance() {
        if (instance == null) {
            instanceLock.lock();
            // Second null check inside the lock: a thread that waited while another created the
            // instance finds it set and does not build a second one.
            if (instance == null) {
                instance = new HttpClientManager();
            }
            instanceLock.unlock();
        }
        return instance;
    }

    public HttpConfig config;
    public OkHttpClient client;
    public HttpClientManager() {
        // Any exception during setup is discarded and the constructor still returns; client is
        // then left null.
        try{

            // Timeouts are taken from HttpConfig in seconds, e.g. a connectTimeout of 10 abandons
            // a connection attempt after 10 seconds.
            config = new HttpConfig();

            // Proxy.NO_PROXY makes every connection go direct, even when the device has a proxy
            // configured.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY);
            client = clientBuilder.build();

        } catch (Exception ex) {

        }
    }


    /**
     * Sends queryString as the raw POST body, not appended to the url, with the media type from
     * the helper call. It goes through enqueueAsync, so the result reaches callback later and tag
     * can cancel it.
     */
    public void postAsync(String url, String queryString, HttpClient.ResponseCallback callback, String tag){
        enqueueAsync(url, RequestBody.create(MediaType.parse(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 128)), queryString), callback, tag);
    }

    /**
     * Same path as postAsync, differing only in the media type argument.
     */
    public void postAsyncText(String url, String body, HttpClient.ResponseCallback callback, String tag){
        enqueueAsync(url, RequestBody.create(MediaType.parse(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 191)), body), callback, tag);
    }

    public void getAsyncWithParams(String url, Map<String, String> params, HttpClient.ResponseCallback callback, String tag){
        try {
            // Null params leave the url as passed.
            url = buildUrl(url, params);
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .tag(tag).get();

            Request request = builder.build();
            // One HttpResponse per call, filled by whichever callback OkHttp runs; OkHttp runs
            // exactly one of onFailure or onResponse for a call.
            HttpResponse response = new HttpResponse();
            Call call = this.client.newCall(request);
            // enqueue returns at once and the callbacks run on an OkHttp dispatcher thread, so
            // callback.onResponse does not run on the caller's thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call requestCall, IOException e) {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 137) + e.toString());
                    if (callback != null) {
                        // Network errors and calls stopped through cancel(tag) end here, with
                        // failureStatusCode as status and the exception message as reason.
                        response.setStatusCode(failureStatusCode);
                        response.setReason(e.getMessage());
                        callback.onResponse(response);
                    }
                }

                @Override
                public void onResponse(Call requestCall, Response rawResponse) throws IOException {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 27) + rawResponse.toString());
                    if (callback != null) {
                        response.setStatusCode(rawResponse.code());
                        response.setReason(rawResponse.message());
                        // The reply body is read as text and stored through setContentType;
                        // string() also closes the response body.
                        response.setContentType(rawResponse.body().string());
                        callback.onResponse(response);
                    }
                }
            });

        } catch (Exception ex) {
            // Errors while building the request, such as a malformed url, are printed, and
            // callback is then never invoked.
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as getAsyncWithParams, except that the reply body is kept as raw bytes through
     * setBody.
     */
    public void getAsyncWithParamsRaw(String url, Map<String, String> params, HttpClient.ResponseCallback callback, String tag){
        try {
            url = buildUrl(url, params);
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .tag(tag).get();

            Request request = builder.build();
            HttpResponse response = new HttpResponse();
            Call call = this.client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call requestCall, IOException e) {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 27) + e.toString());
                    if (callback != null) {
                        response.setStatusCode(failureStatusCode);
                        response.setReason(e.getMessage());
                        callback.onResponse(response);
                    }
                }

                @Override
                public void onResponse(Call requestCall, Response rawResponse) throws IOException {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 98) + rawResponse.toString());
                    if (callback != null) {
                        response.setStatusCode(rawResponse.code());
                        response.setReason(rawResponse.message());
                        response.setBody(rawResponse.body().bytes());
                        callback.onResponse(response);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blocking POST of json text through executeSync. The calling thread waits for the reply,
     * which Android forbids on the main thread.
     */
    public HttpResponse postJson(String url, String json){
        return executeSync(url, RequestBody.create(MediaType.parse(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 248)), json));
    }

    public HttpResponse get(String url){
        // Passing null params makes buildUrl return url unchanged.
        return getWithParams(url,null);
    }

    public HttpResponse postBytes(String url, byte[] bytes){
        return executeSync(url, RequestBody.create(MediaType.parse(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 21)), bytes));
    }

    public HttpResponse postText(String url, String body){
        return executeSync(url, RequestBody.create(MediaType.parse(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 123)), body));
    }

    public HttpResponse postForm(String url, Map<String, String> params){
        HttpResponse response = null;

        // A null map becomes an empty one, so the loop below runs zero times and an empty form is
        // posted.
        if (params == null){
            params = new HashMap<>();
        }

        FormBody.Builder builder = new FormBody.Builder();

        for (Map.Entry<String, String> entity : params.entrySet()) {
            String key = entity.getKey();
            String value = entity.getValue();
            // Entries whose key or value is null or empty are dropped, e.g. {a=1, b=""} posts only
            // a=1.
            if (!TextUtils.isEmpty(key)
                    && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }

        response = executeSync(url, builder.build());
        return response;
    }

    public HttpResponse getWithParams(String url, Map<String, String> params){
        HttpResponse response = null;
        url = buildUrl(url, params);
        Request.Builder builder = new Request.Builder()
                .url(url).get();
        Request request = builder.build();
        // Created before executing, so on any exception the caller gets an HttpResponse with no
        // fields set, not null.
        response = new HttpResponse();
        try{
            Response rawResponse = this.client.newCall(request).execute();
            response.setStatusCode(rawResponse.code());
            response.setReason(rawResponse.message());
            // bytes() reads the whole body and closes it.
            response.setBody(rawResponse.body().bytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    public HttpResponse getSync(String url){
        return getSyncWithParams(url, null);
    }

    /**
     * Differs from getWithParams only in keeping the body as text through setContentType rather
     * than as bytes through setBody.
     */
    public HttpResponse getSyncWithParams(String url, Map<String, String> params){
        HttpResponse response = null;
        url = buildUrl(url, params);

        Request.Builder builder = new Request.Builder()
                .url(url).get();
        Request request = builder.build();
        response = new HttpResponse();
        try {
            Response rawResponse = this.client.newCall(request).execute();
            response.setStatusCode(rawResponse.code());
            response.setReason(rawResponse.message());
            response.setContentType(rawResponse.body().string());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return response;
    }

    /**
     * Shared async POST path for postAsync and postAsyncText. cancelKey becomes the request tag
     * that cancel compares against.
     */
    public final void enqueueAsync(final String url, RequestBody body, final HttpClient.ResponseCallback callback, String cancelKey){
        // Runs before the try, so an exception here, such as from a null body, is not caught
        // below.
        LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 124) + url + iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 78) + body.toString());

        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.post(body);
            builder.tag(cancelKey);

            Request request = builder.build();
            HttpResponse response = new HttpResponse();
            Call call = this.client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call requestCall, IOException e) {
                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 163) + e.toString());
                    if (callback != null) {
                        // Cancellation through cancel(cancelKey) also arrives here as an
                        // IOException.
                        response.setStatusCode(failureStatusCode);
                        response.setReason(e.getMessage());
                        callback.onResponse(response);
                    }
                }

                @Override
                public void onResponse(Call requestCall, Response rawResponse) throws IOException {

                    LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 245) + rawResponse.toString());
                    if (callback != null) {
                        response.setStatusCode(rawResponse.code());
                        response.setReason(rawResponse.message());
                        response.setContentType(rawResponse.body().string());
                        callback.onResponse(response);
                    }
                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * Blocking POST used by postJson, postBytes, postText and postForm. It sets no tag, so cancel
     * never matches these calls.
     */
    public final HttpResponse executeSync(String url, RequestBody body) {
        HttpResponse response;
        LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 152) + url + iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 95) + body.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);
        Request request = builder.build();
        response = new HttpResponse();
        try {
            Response rawResponse = this.client.newCall(request).execute();
            response.setStatusCode(rawResponse.code());
            response.setReason(rawResponse.message());
            response.setContentType(rawResponse.body().string());
        }
        catch (Exception ex) {
            // Failures are only logged; the returned HttpResponse keeps its default fields and
            // does not get failureStatusCode.
            LogUtils.debug(getTag(), ex.getMessage());
        }
        return response;
    }


    // Status code reported to callbacks when a request fails.
    public static int failureStatusCode = -1;
    /**
     * Scans the dispatcher's waiting queue and its running calls, because a tagged call may sit in
     * either. A null or empty tag returns without cancelling anything.
     */
    public void cancel(String tag){
        if (TextUtils.isEmpty(tag))
            return;

        for (Call call : client.dispatcher().queuedCalls()) {
            // tag is the receiver of equals, so a call with a null tag simply does not match.
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 169) + tag);
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.debugMessage(getTag(), iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 182) + tag);
            }
        }
    }

    // Appends the parameters to the url as a query string.
    public final String buildUrl(String url, Map<String, String> params){
        // Returns url itself for null params; an empty map yields an equal copy.
        if (params == null){
            return url;
        }
        StringBuilder sb;
        sb = new StringBuilder(url);
        boolean first = true;
        // Entries are appended in the map's iteration order, which for a HashMap is unspecified.
        for(Map.Entry<String, String> entry : params.entrySet()) {
            // The first entry gets the opening separator pair only when url lacks the marker
            // string. If url contains it, first never flips and every entry uses the second pair,
            // extending the existing query.
            if (first && !url.contains(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 147))) {
                sb.append(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 110));
                sb.append(entry.getKey());
                sb.append(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 107));
                // Keys and values are appended exactly as given, with no url encoding.
                sb.append(entry.getValue());
                first = false;
                continue;
            }
            sb.append(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 161));
            sb.append(entry.getKey());
            sb.append(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 35));
            sb.append(entry.getValue());
        }
        return sb.toString();
    }
}
