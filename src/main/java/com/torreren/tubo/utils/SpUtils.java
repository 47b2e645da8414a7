package com.torreren.tubo.utils;

import com.torreren.tubo.TorrerenApp;

/**
 * App-wide preferences by key: the stored type follows the default or the value given.
 */
public class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        return (T) SharedPreferencesUtils.getParam(TorrerenApp.getContext(), key, defaultValue);
    }

    public void update(String key, Object value) {
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), key, value);
    }
}
