/*
 * Wraps the private preferences file "cjjyw_config". getInstance builds a new wrapper on each
 * call, so callers share values through the file, not the object. save uses apply, so a later
 * getInt sees the value at once.
 */
package com.caltavex.android.jieyawang.shell.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves small values in the app's SharedPreferences.
 */
public class SPUtils {
    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getSharedPreferences("cjjyw_config", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
