package net.cytenix.Pathe2.images;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvarel.sdk.SMManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The push messages of the Melvarel SDK: whether they are on is the user's choice, kept in the
 * line's settings and handed to the SDK.
 */
@Singleton
public class MelvarelService {
    static final String PREFERENCES = "bios_notifications";
    static final String KEY_ENABLED = "notifications_enabled";

    private final SharedPreferences preferences;

    @Inject
    public MelvarelService(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Hands the stored choice (on, unless the user turned them off) to the SDK.
     */
    public void initialize() {
        if (isNotificationsEnabled()) {
            SMManager.getInstance().enableNotifications();
        } else {
            SMManager.getInstance().disableNotifications();
        }
    }

    public boolean isNotificationsEnabled() {
        return preferences.getBoolean(KEY_ENABLED, true);
    }

    public void enableNotifications() {
        preferences.edit().putBoolean(KEY_ENABLED, true).apply();
        SMManager.getInstance().enableNotifications();
    }

    public void disableNotifications() {
        preferences.edit().putBoolean(KEY_ENABLED, false).apply();
        SMManager.getInstance().disableNotifications();
    }
}
