package com.urbanairship.push;

/**
 * Stand-in for com.urbanairship.push.PushListener of the Airship push SDK, which no registry here
 * serves: hears of every push received.
 */
public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
