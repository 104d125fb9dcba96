/*
 * Holds HTTP client settings as public mutable fields: three timeouts that default to 60 and a
 * header map. The timeout setters return this, so calls can be chained; the header methods do not.
 */
package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpConfig {

    public int connectTimeout = 60;
    /**
     * The default LinkedHashMap keeps headers in insertion order, but setHeaders can replace it
     * with a map that orders them differently.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public int readTimeout = 60;
    public int writeTimeout = 60;

    public HttpConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public HttpConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    /**
     * A null argument is ignored, so this method never sets headers to null. A non-null map is
     * stored as given, not copied, so later changes by the caller show up here.
     */
    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers = headers;
        }
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    public HttpConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    @Override
    public String toString() {
        return iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 84) + connectTimeout
                + iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 149) + headers
                + iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 118) + readTimeout
                + iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 175) + writeTimeout + "}";
    }
}
