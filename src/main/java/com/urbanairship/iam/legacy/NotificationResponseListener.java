/*
 * Listener that forwards each notification response and its button info to
 * LegacyInAppMessageUpdate$Companion$updates$1.i(), together with the ProducerScope captured at
 * construction.
 */
package com.urbanairship.iam.legacy;

import com.urbanairship.push.InternalNotificationListener;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;

import kotlinx.coroutines.channels.ProducerScope;

public final class NotificationResponseListener implements InternalNotificationListener {
    /**
     * The same scope object is passed on every callback, so one listener instance always targets a
     * single scope.
     */
    public final ProducerScope channel;

    public NotificationResponseListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.urbanairship.push.InternalNotificationListener
    public final void onNotificationResponse(NotificationInfo notificationInfo, NotificationActionButtonInfo notificationActionButtonInfo) {
        // The button-info argument is passed through as received, with no null check here.
        LegacyInAppMessageUpdate$Companion$updates$1.i(this.channel, notificationInfo, notificationActionButtonInfo);
    }
}
