package com.support;

import java.util.Map;

/** Map look-ups that give "" for a missing key. */
public class MapUtils {

    public static String getMapValueOrEmpty(Map<String, String> map, String key) {
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }
}
