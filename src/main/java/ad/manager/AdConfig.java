/*
 * Holds an ad configuration as a string map parsed from JSON and reads named entries from it
 * through decoded keys. getValue maps both a null map and an absent key to an empty string, so the
 * getters never return null.
 */
package ad.manager;

import app.helper.ValueUtils;
import java.util.HashMap;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class AdConfig {

    public HashMap<String, String> values = null;

    public AdConfig() {

    }

    public AdConfig(HashMap<String, String> config) {
        values = config;
    }

    public String getPrimary() {
        return getValue(StringDecoder2.decode(new byte[]{}, 50));
    }

    public String getSecondary() {
        return getValue(StringDecoder2.decode(new byte[]{}, 0));
    }

    public String getFallback() {
        return getValue(StringDecoder.decode(new byte[]{}, 239));
    }

    /** The plugin the config is for: the key parseConfig requires. */
    public String getPluginName() {
        return getValue(StringDecoder.decode(new byte[]{}, 181));
    }

    /**
     * An empty result can't be told apart from a key stored with an empty value.
     */
    public String getValue(String key) {
        String value = (values != null) ? values.get(key) : null;
        return value == null ? "" : value;
    }

    // Keeps the parsed map only when it holds the required key.
    public boolean parseConfig(String adConfig) {
        HashMap<String, String> config = ValueUtils.parseJsonMap(adConfig);
        boolean containsKey = config.containsKey(StringDecoder.decode(new byte[]{}, 181));
        if (containsKey) {
            values = config;
        }
        return containsKey;
    }

}
