package com.urbanairship.push;

/**
 * Stand-in for com.urbanairship.push.InternalNotificationListener of the Airship push SDK, which
 * no registry here serves: hears of every response to a notification.
 */
public interface InternalNotificationListener {
    void onNotificationResponse(NotificationInfo info, NotificationActionButtonInfo button);
}
