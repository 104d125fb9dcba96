/*
 * Holds request settings: retry count, host, enabled flag, token and tag. The nested
 * RequestConfigBuilder collects these values through chained setters, and its build method passes
 * the builder to the constructor, which copies each value once. After that the two objects are
 * independent, so the config's own setters change only the config.
 */
package app.request.model;

import app.strings.StringCipher;
import app.strings.StringDecoder;

public class RequestConfig {

    /**
     * The default of -1 has no effect on the result, because the constructor always overwrites it
     * with the builder's value, which is itself -1 when setRetryCount was never called.
     */
    public int retryCount = -1;//错误重试次数
    public String host;
    public boolean enabled = false;
    public String token;
    public String tag;

    /**
     * Copies every builder field, replacing the initialisers above; a null builder throws
     * NullPointerException on the first getter call.
     */
    public RequestConfig(RequestConfigBuilder builder) {
        this.retryCount = builder.getRetryCount();
        this.host = builder.getHost();
        this.enabled = builder.isEnabled();
        this.token = builder.getToken();
        this.tag = builder.getTag();
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getToken() {
        return token;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getTag() {
        return tag;
    }

    public String getHost() {
        return host;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // Concatenates decoded labels with the fields; host, token and tag are wrapped in single
        // quotes, while retryCount and enabled appear bare.
        return StringDecoder.decode(new byte[]{}, 126) + retryCount
                + StringDecoder.decode(new byte[]{}, 19) + host + "'"
                + StringDecoder.decode(new byte[]{}, 110) + enabled
                + StringCipher.decode(new byte[]{}, 6) + token + "'"
                + StringCipher.decode(new byte[]{}, 175) + tag + "'}";
    }

    /**
     * Each setter returns this so calls chain, e.g. setHost(h).setRetryCount(3).build() yields
     * retryCount 3, enabled false, and null token and tag.
     */
    public static class RequestConfigBuilder {

        public int retryCount = -1;//错误重试次数
        public String host;
        public boolean enabled = false;
        public String token;
        public String tag;

        public String getHost() {
            return host;
        }

        public RequestConfigBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public RequestConfigBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * Each call creates a new RequestConfig from the builder's current values, so one builder
         * can produce several configs.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public RequestConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public RequestConfigBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public RequestConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public String getToken() {
            return token;
        }
    }

}
