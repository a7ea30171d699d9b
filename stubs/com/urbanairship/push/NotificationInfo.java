package com.urbanairship.push;

/**
 * Stand-in for com.urbanairship.push.NotificationInfo of the Airship push SDK, which no registry
 * here serves: a posted notification: its push and id.
 */
public final class NotificationInfo {
    public final PushMessage message;
    public final int notificationId;

    public NotificationInfo(PushMessage message, int notificationId) {
        this.message = message;
        this.notificationId = notificationId;
    }
}
