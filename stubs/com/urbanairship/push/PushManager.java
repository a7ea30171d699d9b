package com.urbanairship.push;

import com.urbanairship.JobAwareAirshipComponent;
import com.urbanairship.PrivacyManager;

/**
 * Stand-in for com.urbanairship.push.PushManager of the Airship push SDK, which no registry here
 * serves: the user's notification opt-in. The device is opted in while notifications are enabled
 * by the user and the push feature is enabled.
 */
public final class PushManager extends JobAwareAirshipComponent {
    private volatile boolean userNotificationsEnabled;
    private volatile boolean optIn;

    public PushManager(PrivacyManager privacyManager) {
        super(privacyManager);
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
        updateOptIn();
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public boolean isOptIn() {
        return optIn;
    }

    private void updateOptIn() {
        optIn = userNotificationsEnabled && privacyManager.isEnabled(PrivacyManager.Feature.PUSH);
    }

    /** The privacy listener of push: opt-in follows the push feature. */
    public static void d(PushManager manager) {
        manager.updateOptIn();
    }

    /** The privacy listener of notifications: disabling push withdraws the user's opt-in. */
    public static void e(PushManager manager) {
        if (!manager.privacyManager.isEnabled(PrivacyManager.Feature.PUSH)) {
            manager.userNotificationsEnabled = false;
        }
        manager.updateOptIn();
    }
}
