package com.urbanairship.iam.legacy;

import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.PushMessage;

/**
 * Stand-in for com.urbanairship.iam.legacy.LegacyInAppMessageUpdate of the Airship push SDK, which
 * no registry here serves: an update of the legacy in-app message: a push received or a
 * notification response.
 */
public final class LegacyInAppMessageUpdate {
    public final PushMessage push;
    public final NotificationInfo notification;
    public final NotificationActionButtonInfo button;

    public LegacyInAppMessageUpdate(PushMessage push, NotificationInfo notification, NotificationActionButtonInfo button) {
        this.push = push;
        this.notification = notification;
        this.button = button;
    }
}
