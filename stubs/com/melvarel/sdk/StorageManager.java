package com.melvarel.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * The SDK's settings, kept in its own shared preferences; a missing value reads as "".
 */
class StorageManager {
    private final SharedPreferences preferences;

    StorageManager(Context context) {
        preferences = context.getSharedPreferences("MelvarelSDK", Context.MODE_PRIVATE);
    }

    String getString(String key) {
        return preferences.getString(key, "");
    }

    void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
