/*
 * Stores and reads single values in one private SharedPreferences file named torreren_date. The
 * runtime class of the value or default chooses the typed put or get. Writes use commit, which
 * saves synchronously before returning. clearAll empties the whole file and clear removes one key.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private final static String FILE_NAME ="torreren_date";
    public static void setParam(Context context, String key, Object object){
        // The simple class name decides the editor call. A value of any other type, such as a
        // Double, is skipped, yet commit still runs with no change. A null object fails here.
        String type =object.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =preferences.edit();
        if("String".equals(type)){
            editor.putString(key, (String) object);
        } else if("Integer".equals(type)){
            editor.putInt(key, (Integer) object);
        } else if("Boolean".equals(type)){
            editor.putBoolean(key, (Boolean) object);
        }else if("Float".equals(type)){
            editor.putFloat(key, (Float) object);
        } else if("Long".equals(type)){
            editor.putLong(key, (Long) object);
        }

        editor.commit();
    }
    /**
     * defaultObject must not be null, because its class picks the getter and is also the type the
     * caller gets back. A default of any other type returns null. Reading a key stored as a
     * different type makes SharedPreferences throw ClassCastException.
     */
    public static Object getParam(Context context,String key,Object defaultObject){
        String type =defaultObject.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        if("String".equals(type)){
            return preferences.getString(key, (String) defaultObject);
        } else if("Integer".equals(type)){
            return preferences.getInt(key, (Integer) defaultObject);
        } else if("Boolean".equals(type)){
            return preferences.getBoolean(key, (Boolean) defaultObject);
        }else if("Float".equals(type)){
            return preferences.getFloat(key, (Float) defaultObject);
        } else if("Long".equals(type)){
            return preferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }
    public static void clearAll(Context context){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        // Removes every key in this file only; other preference files are untouched.
        preferences.edit().clear().commit();
    }

    public static void clear(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = sp.edit();
        sharedata.remove(key);
        sharedata.commit();

    }
}
