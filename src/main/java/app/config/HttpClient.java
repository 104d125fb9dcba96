package app.config;

import android.text.TextUtils;
import android.util.Log;

import app.executor.ExecutorManager;
import app.strings.AltStringDecoder;
import app.strings.StringDecoder;
import app.util.MainThreadRunner;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * A HTTP Client.
 * <p>Provide sync method and async method and some convenient method.</p>
 * <p>Async methods run the request on a background executor and deliver the result on the main thread.</p>
 * @see HttpConfig
 */
public class HttpClient {

    /**
     * A interface that represents a callback that is invoked when a response is available.
     */
    public interface ResponseCallback {
        /**
         * Invoked when a response is available.
         *
         * @param response the response contain result from server.
         */
        void onResponse(HttpResponse response);
    }

    public HttpConfig config;
    public OkHttpClient client;

    /**
     * Create a default HttpClient by default configuration.
     */
    public HttpClient() {
        config = new HttpConfig();
        initClient();
    }

    /**
     * Create a HttpClient by a http configuration.
     *
     * @param config the http configuration.
     */
    public HttpClient(HttpConfig config) {
        this.config = config;
        initClient();
    }

    public final void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(config.readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(config.writeTimeout, TimeUnit.SECONDS);
        builder.proxy(Proxy.NO_PROXY);
        client = builder.build();
    }

    public HttpConfig getConfig() {
        return config;
    }

    public void getAsync(final String url, final ResponseCallback callback) {
        ExecutorManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = get(url);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public void getWithParamsAsync(final String url, final Map<String, String> params, final ResponseCallback callback) {
        getAsync(appendParams(url, params), callback);
    }

    public void postFormAsync(final String url, final Map<String, String> params,
                              final ResponseCallback callback) {
        ExecutorManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postForm(url, params);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public void postJsonAsync(final String url, final String bodyStr,
                              final ResponseCallback callback) {
        ExecutorManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postJson(url, bodyStr);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public void postJsonMapAsync(final String url, final Map<String, String> params,
                                 final ResponseCallback callback) {
        ExecutorManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postJsonMap(url, params);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public void postXmlAsync(final String url, final String xml, final ResponseCallback callback) {
        ExecutorManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postXml(url, xml);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Function: send a GET Request.
     *
     * @param url    url
     * @param params key=value url parameters.
     * @return the result from the server.
     * @see HttpResponse
     */
    public HttpResponse getWithParams(String url, Map<String, String> params) {
        Request.Builder requestBuilder = new Request.Builder();
        url = appendParams(url, params);
        requestBuilder.url(url);
        requestBuilder.headers(buildHeaders());
        requestBuilder.get();
        Request request = requestBuilder.build();
        HttpResponse response = new HttpResponse();
        try {
            Response rawResponse = client.newCall(request).execute();
            response.setStatusCode(rawResponse.code());
            response.setReason(rawResponse.message());
            response.setContentType(rawResponse.body().string());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    public HttpResponse get(String url) {
        return getWithParams(url, null);
    }

    /**
     * Function: send a POST REQUEST.
     *
     * @param url    url
     * @param params key=value paramters.
     * @return the result from the server.
     * @see HttpResponse
     */
    public HttpResponse postForm(String url, Map<String, String> params) {
        params = (params == null) ? new HashMap<String, String>() : params;

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                formBodyBuilder.add(key, value);
            }
        }
        return doPost(url, formBodyBuilder.build());
    }

    /**
     * Function: send a POST REQUEST.
     *
     * @param url  url
     * @param json the JSON body
     * @return the result from the server.
     * @see HttpResponse
     */
    public HttpResponse postJson(String url, String json) {
        return doPost(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 59)), json));
    }

    /**
     * Function: send a POST REQUEST.
     *
     * @param url  url
     * @param map map
     * @return the result from the server.
     * @see HttpResponse
     */
    public HttpResponse postJsonMap(String url, Map<String, String> map) {
        String json = new JSONObject(map).toString();
        return postJson(url, json);
    }

    /**
     * Function: send a POST REQUEST.
     *
     * @param url url
     * @param xml xml
     * @return the result from server.
     * @see HttpResponse
     */
    public HttpResponse postXml(String url, String xml) {
        return doPost(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 143)), xml));
    }

    /**
     * Function: send a POST REQUEST.
     *
     * @param url      url
     * @param bodyText textBody
     * @return the result from the server.
     * @see HttpResponse
     */
    public HttpResponse postText(String url, String bodyText) {
        return doPost(url, RequestBody.create(MediaType.parse(AltStringDecoder.decode(new byte[]{}, 56)), bodyText.getBytes()));
    }

    public final HttpResponse doPost(String url, RequestBody body) {
        Log.i(AltStringDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 80) + url + StringDecoder.decode(new byte[]{}, 96) + body.toString());

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.headers(buildHeaders());
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        HttpResponse response = new HttpResponse();
        try {
            Response rawResponse = client.newCall(request).execute();
            response.setStatusCode(rawResponse.code());
            response.setReason(rawResponse.message());
            response.setContentType(rawResponse.body().string());
        } catch (Exception e) {
        }
        return response;
    }

    public Headers buildHeaders() {
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Iterator<String> it = config.getHeaders().keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            addHeader(headerBuilder, key, config.getHeaders().get(key));
        }
        addHeader(headerBuilder, AltStringDecoder.decode(new byte[]{}, 142), AltStringDecoder.decode(new byte[]{}, 152));
        return headerBuilder.build();
    }

    /** Adds a header; one whose hidden name reads empty is left out, as OkHttp refuses it. */
    public static void addHeader(Headers.Builder headerBuilder, String name, String value) {
        if (!TextUtils.isEmpty(name)) {
            headerBuilder.add(name, value == null ? "" : value);
        }
    }

    public static String appendParams(String url, Map<String, String> paramMap) {
        if (paramMap == null)
            return url;
        StringBuilder sb = new StringBuilder(url);
        boolean isFirstParam = true;
        Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (isFirstParam && !url.contains(StringDecoder.decode(new byte[]{}, 195))) {
                sb.append(StringDecoder.decode(new byte[]{}, 195));
                sb.append(entry.getKey());
                sb.append(AltStringDecoder.decode(new byte[]{}, 241));
                sb.append(entry.getValue());
                isFirstParam = false;
                continue;
            }
            sb.append(StringDecoder.decode(new byte[]{}, 226));
            sb.append(entry.getKey());
            sb.append(StringDecoder.decode(new byte[]{}, 160));
            sb.append(entry.getValue());
        }
        return sb.toString();
    }
}
