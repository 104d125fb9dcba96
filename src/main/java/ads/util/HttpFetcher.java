package ads.util;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Fetches HTTP resources.
 *
 */
public class HttpFetcher {

    /**
     * Fetches a HTTP resource.
     *
     * @param url The url to fetch.
     * @param connectTimeoutSeconds Timeout in seconds, applied to all three timeouts of the client.
     * @return The body as <code>String</code>.
     * @throws IOException In case of problems communicating with the server.
     */
    public static String fetchBody(String url, int connectTimeoutSeconds) throws IOException {
        // The same seconds value goes to each of the three builder calls below. Zero or negative
        // values are passed through unchecked.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        Request.Builder requestBuilder =
                new Request.Builder();
        requestBuilder.url(url);

        Request request = requestBuilder.build();

        // Nothing is caught here, so any IOException from this chain propagates to the caller.
        return client.newCall(request).execute().body().string();
    }
}
