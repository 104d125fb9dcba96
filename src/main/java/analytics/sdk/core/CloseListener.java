/*
 * Holds a configuration record filled from one JSON object. parseJson reads every field in a
 * single pass, and the getters then return those values. Each JSON key comes from a string decoder
 * at runtime instead of a literal. A value the helper cannot find falls back to the default passed
 * with it: 0 for integers and an empty string for text. Call parseJson before the getters, because
 * until then the fields keep Java's defaults of null and zero.
 */
package analytics.sdk.core;

import android.text.TextUtils;

import app.util.JsonUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import org.json.JSONObject;

public class CloseListener {

    public static final int FLAG_A = 4;
    public static final int FLAG_B = 5;
    public static final int FLAG_C = 5;
    public static final int FLAG_D = 1;
    public static final int FLAG_E = 6;
    public static final int FLAG_F = 2;
    public static final int FLAG_G = 3;
    public static final int FLAG_H = 3;
    public static final int FLAG_I = 6;
    public static final int FLAG_J = 2;
    public static final int FLAG_K = 2;
    public static final int FLAG_L = 1;
    public static final int FLAG_M = 4;
    public static final int FLAG_N = 1;
    public static final int FLAG_O = 1;
    public static final int FLAG_P = 3;
    public static final int FLAG_Q = 4;
    /**
     * Required value: parseJson reports failure when it ends up null or empty.
     */
    public String appKey;
    public String token;
    public int level;
    public int batchSize;
    public int limit;
    public int sampleRate;
    public int pollInterval;
    public int batchSize2;
    public int maxRetries;
    public String endpoint;
    public int priority;
    public int version;
    public String region;
    public int expireTime;

    /**
     * Returns the token string read by parseJson, despite the method name.
     */
    public String getFlushInterval() {
        return this.token;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Returns batchSize2, which parseJson reads from its own key, separate from the one for
     * batchSize.
     */
    public int getBatchSize() {
        return this.batchSize2;
    }

    public int getLevel() {
        return this.level;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public int getPollInterval() {
        return this.pollInterval;
    }

    /**
     * 解析配置信息
     */
    public boolean parseJson(JSONObject jo) {

        // Every field is assigned before the check at the end. A parse that returns false still
        // overwrites all earlier values with the new ones or with defaults.
        appKey = JsonUtils.getString(jo, StringDecoder2.decode(new byte[]{}, 135), "");


        batchSize = JsonUtils.getInt(jo, StringDecoder.decode(new byte[]{}, 188), 0);


        limit = JsonUtils.getInt(jo, StringDecoder.decode(new byte[]{}, 131), 0);


        batchSize2 = JsonUtils.getInt(jo, StringDecoder.decode(new byte[]{}, 134), 0);


        sampleRate = JsonUtils.getInt(jo, StringDecoder.decode(new byte[]{}, 168), 0);


        maxRetries = JsonUtils.getInt(jo, StringDecoder2.decode(new byte[]{}, 168), 0);


        pollInterval = JsonUtils.getInt(jo, StringDecoder2.decode(new byte[]{}, 165), 0);


        expireTime = JsonUtils.getInt(jo, StringDecoder.decode(new byte[]{}, 39), 0);


        endpoint = JsonUtils.getString(jo, StringDecoder2.decode(new byte[]{}, 70), "");

        priority = JsonUtils.getInt(jo, StringDecoder2.decode(new byte[]{}, 134), 0);


        version = JsonUtils.getInt(jo, StringDecoder2.decode(new byte[]{}, 70), 0);


        level = JsonUtils.getInt(jo, StringDecoder2.decode(new byte[]{}, 61), 0);


        region = JsonUtils.getString(jo, StringDecoder2.decode(new byte[]{}, 214), "");


        token = JsonUtils.getString(jo, StringDecoder.decode(new byte[]{}, 60), "");


        // Only appKey decides the result. TextUtils.isEmpty is true for both null and the ""
        // default, so input without that key returns false while the other fields keep what was
        // read.
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }

        return true;
    }

    /**
     * Returns sampleRate as parsed, with no scaling.
     */
    public int getFlushInterval2() {
        return this.sampleRate;
    }

    /**
     * Returns batchSize, the integer parseJson reads from the first integer key.
     */
    public int getSampleRate() {
        return this.batchSize;
    }

    public int getLimit() {
        return this.limit;
    }

    public String getRegion() {
        return this.region;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public int getExpireTime() {
        return this.expireTime;
    }
}
