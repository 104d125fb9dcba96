package ads.util;

import iiii1ii.iI11iIIi;
import iiii1ii.iIii11ii;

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
        iIii11ii.iIII1ii1_2 builder = new iIii11ii.iIII1ii1_2();
        builder.iI111Ii1(connectTimeoutSeconds, TimeUnit.SECONDS);
        builder.i1IiiiI1(connectTimeoutSeconds, TimeUnit.SECONDS);
        builder.iI11iI11(connectTimeoutSeconds, TimeUnit.SECONDS);
        iIii11ii client = builder.iIII1ii1();

        iI11iIIi.iIII1ii1_2 requestBuilder =
                new iI11iIIi.iIII1ii1_2();
        requestBuilder.i1iIi1Ii(url);

        iI11iIIi request = requestBuilder.i11Ii1ii();

        // Nothing is caught here, so any IOException from this chain propagates to the caller.
        return client.Ii1111(request).execute().iI11iI11().i111I1ii();
    }
}
