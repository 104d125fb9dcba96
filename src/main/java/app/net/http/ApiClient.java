/*
 * Wraps one shared OkHttp client for blocking HTTP calls made on the caller's thread. getInstance
 * builds the client on first use. postBytes sends a byte array as the request body and wraps the
 * reply, and fetchString issues a GET and returns the body text. Both methods catch every
 * Throwable and log it, so callers get null or an empty string instead of an exception.
 */
package app.net.http;

import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import transport.HttpResult;
import transport.ResponseResult;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static ApiClient instance;
    public static final String baseUrl = null;
    public OkHttpClient httpClient;

    @SuppressWarnings("all")
    public ApiClient() {
        try {
            // If building throws, the exception is only printed and httpClient stays null, so
            // later calls on this instance fail inside their own catch blocks.
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(15L, TimeUnit.SECONDS);
            builder.readTimeout(15L, TimeUnit.SECONDS);
            builder.writeTimeout(15L, TimeUnit.SECONDS);
            // 禁用本地代理
            builder.proxy(Proxy.NO_PROXY);
            httpClient = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }


    public HttpResult postBytes(String url, byte[] dat) {
        HttpResult res = null;
        try {
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder2.decode(new byte[]{}, 159)), dat);
            Request.Builder builder1 = new Request.Builder();
            builder1.url(url);
            builder1.post(body);
            Request build = builder1.build();
            // execute blocks until the reply headers arrive, and any status, including 4xx or 5xx,
            // is wrapped; res stays null only when an exception occurs.
            res = new ResponseResult(httpClient.newCall(build).execute());
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 153),StringDecoder.decode(new byte[]{}, 28) + e);
        }
        return res;
    }

    // 执行get请求，返回文本数据
    public String fetchString(String url) {
        String txt = "";
        try {
            Request.Builder builder1 = new Request.Builder();
            builder1.url(url);
            builder1.get();
            Request build = builder1.build();
            Response response = httpClient.newCall(build).execute();
            int code = response.code();
            // Only statuses 200–299 produce a body. A 404, for example, leaves txt empty, but the
            // status and message are still logged below.
            if (code < 300 && code >= 200) {
                txt = response.body().string();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 250),StringDecoder.decode(new byte[]{}, 58) + txt);
            }
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 57) + code + StringDecoder2.decode(new byte[]{}, 68) + response.message());
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 161),StringDecoder2.decode(new byte[]{}, 46) + e);
        }
        return txt;
    }

}
