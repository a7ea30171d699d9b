package com.urbanairship.iam.legacy;

import com.urbanairship.push.InternalNotificationListener;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;

import kotlinx.coroutines.channels.x_2;

/**
 * Hands every notification response and its button info to a shared static handler, together with
 * the channel captured at construction.
 */
public final class NotificationResponseListener implements InternalNotificationListener {
    public final x_2 channel;

    public NotificationResponseListener(x_2 channel) {
        this.channel = channel;
    }

    @Override // com.urbanairship.push.InternalNotificationListener
    public final void onNotificationResponse(NotificationInfo notificationInfo, NotificationActionButtonInfo notificationActionButtonInfo) {
        LegacyInAppMessageUpdate$Companion$updates$1.i(this.channel, notificationInfo, notificationActionButtonInfo);
    }
}
