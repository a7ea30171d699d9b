package com.urbanairship.push;

/**
 * Stand-in for com.urbanairship.push.NotificationActionButtonInfo of the Airship push SDK, which
 * no registry here serves: the notification button a user tapped.
 */
public final class NotificationActionButtonInfo {
    public final String buttonId;
    public final boolean foreground;

    public NotificationActionButtonInfo(String buttonId, boolean foreground) {
        this.buttonId = buttonId;
        this.foreground = foreground;
    }
}
