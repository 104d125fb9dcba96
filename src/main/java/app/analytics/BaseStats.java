/*
 * Holds a public, mutable code and name, defaulting to 0 and an empty string, and flattens them
 * into a string map. Subclasses extend fillMap to add their own entries, and toMapString renders
 * whatever fillMap produced.
 */
package app.analytics;

import java.util.HashMap;

import app.strings.StringDecoder;

public class BaseStats {
    public int code = 0;
    public String name = "";

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes code as decimal text and name under keys from StringDecoder indexes 20 and 21,
     * replacing any existing entries under those keys.
     */
    public void fillMap(HashMap<String, String> map) {
        String codeString = String.valueOf(getCode());
        map.put(
                StringDecoder.decode(new byte[]{}, 20),
                codeString
        );
        String nameString = getName();
        map.put(
                StringDecoder.decode(new byte[]{}, 21),
                nameString
        );
    }

    public String toMapString() {
        HashMap<String, String> statMap = new HashMap<>();
        // The call to fillMap is virtual, so a subclass override such as ExtendedStats adding
        // count shapes the result, and entry order follows HashMap.
        fillMap(statMap);
        return statMap.toString();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
