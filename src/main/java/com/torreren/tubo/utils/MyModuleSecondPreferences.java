package com.torreren.tubo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torreren.tubo.TorrerenApp;

/**
 * The module's second preferences file (backup settings such as usb_smart_auto): a value is stored with
 * the type it has and read back as stored, or the default when absent.
 */
public class MyModuleSecondPreferences {

    private static final String FILE_NAME = "my_module_second_preferences";
    private static final MyModuleSecondPreferences INSTANCE = new MyModuleSecondPreferences();

    public static MyModuleSecondPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return TorrerenApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = prefs().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    public void update(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }
}
