/*
 * Stores and reads single typed values in a private SharedPreferences file named by the caller.
 * setParam picks the put method from the value's runtime type, and getParam picks the get method
 * from the default's runtime type, so a read must pass a default of the same type the value was
 * written with.
 */
package com.dalratro.auction.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value in a named SharedPreferences file; the value's type follows the
 * default (getParam) or the value itself (setParam).
 */
public class SharedPreferencesUtil {

    public static void setParam(Context context, String fileName, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, including Double and null, is stored as its String.valueOf text, so
            // a null value is saved as the text "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getParam right after this sees the new value.
        editor.apply();
    }

    public static Object getParam(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A String or null default lands here; a key stored under another type makes getString
            // throw ClassCastException, and so does a default of another type, such as a Double.
            return sp.getString(key, (String) defaultObject);
        }
    }
}
