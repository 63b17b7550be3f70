/*
 * Clears every key of the vendorstore file; apply() changes the in-memory copy at once and writes
 * to disk in the background.
 */
package com.zalteto.vendorstore.DataBase;

import android.content.Context;

/**
 * The app's shared preferences file.
 */
public class mSharedPreferences {
    public static final String NAME = "vendorstore";

    public void deleteAllSharedPreferences(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
