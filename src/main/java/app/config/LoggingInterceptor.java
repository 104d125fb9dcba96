/*
 * Logs each OkHttp call at debug level: the URL before the call proceeds, then the request and the
 * full response body after it returns. The interceptor then hands back a rebuilt response whose
 * body is a copy of the text it logged.
 */
package app.config;

import app.strings.AltStringDecoder;
import app.strings.StringDecoder;
import app.util.LogUtils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * Http logging interceptor class.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * This is public and non-final, so any code can reassign the tag that every log line here
     * uses.
     */
    public static String TAG = "LogInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        LogUtils.debug(TAG, AltStringDecoder.decode(new byte[]{}, 58) + request.url());

        System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        System.currentTimeMillis();
        // The media type is captured before the body is read, so the rebuilt body keeps the same
        // type.
        MediaType contentType = response.body().contentType();
        // This buffers the whole body into memory, so even a large response is fully read here
        // before the caller sees any of it.
        String bodyText = response.body().string();

        LogUtils.debug(TAG, AltStringDecoder.decode(new byte[]{}, 136));
        LogUtils.debug(TAG, AltStringDecoder.decode(new byte[]{}, 120));
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{-106, -74}, 234) + request.toString());
        LogUtils.debug(TAG, AltStringDecoder.decode(new byte[]{}, 176) + bodyText);

        // The body was consumed above, so the response is rebuilt with a fresh copy of it.
        Response.Builder builder = response.newBuilder();
        builder.body(ResponseBody.create(contentType, bodyText));
        return builder.build();
    }
}
