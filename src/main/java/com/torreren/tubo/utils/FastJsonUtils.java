/*
 * Passes straight through to fastjson's JSON class: parses text into one object or a list of the
 * given class, and writes any object as JSON text.
 */
package com.torreren.tubo.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON through fastjson.
 */
public class FastJsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
