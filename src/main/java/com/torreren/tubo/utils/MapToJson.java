/*
 * Builds JSON-like text from string maps, turning each entry into its own single-key object and
 * joining the objects with commas.
 */
package com.torreren.tubo.utils;

import java.util.HashMap;
import java.util.Map;

public class MapToJson {

    public static String toJson(String k, String v) {
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put(k, v);
        return toJson(jsonMap);
    }

    public static String toJson(Map<String, String> jsonMap) {
        StringBuffer buffer = new StringBuffer();
        if (jsonMap.size() > 0) {
            for (String val : jsonMap.keySet()) {
                if (!val.equals("class")) {
                    // The value goes in unquoted and unescaped, so key a with value 1 gives
                    // {"a":1}, and two entries give two objects in HashMap order; keys named class
                    // are skipped, and an empty map gives an empty string.
                    buffer.append("{\""
                            + val
                            + "\":"
                            + jsonMap.get(val)
                            + "},");
                }
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
        }
        return buffer.toString();
    }
}
