package net.cytenix.Pathe2.stickers;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the home screen still offers the stickers app: it does until the user closes the offer.
 */
@Singleton
public class StickersPreferences {
    static final String PREFERENCES = "bios_stickers";
    static final String KEY_HIDDEN = "hidden";

    private final SharedPreferences preferences;

    @Inject
    public StickersPreferences(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean shouldShowStickers() {
        return !preferences.getBoolean(KEY_HIDDEN, false);
    }

    public void hideStickers() {
        preferences.edit().putBoolean(KEY_HIDDEN, true).apply();
    }
}
