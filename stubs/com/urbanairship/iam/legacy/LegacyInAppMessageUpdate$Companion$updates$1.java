package com.urbanairship.iam.legacy;

import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.PushMessage;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Stand-in for com.urbanairship.iam.legacy.LegacyInAppMessageUpdate$Companion$updates$1 of the
 * Airship push SDK, which no registry here serves: the flow of legacy in-app updates.
 */
public final class LegacyInAppMessageUpdate$Companion$updates$1 {
    public static Object h() { return "Listening for legacy in-app updates"; }
    public static Object b() { return "Stopped listening for legacy in-app updates"; }

    /** Sends a notification response down the flow. */
    public static void i(ProducerScope channel, NotificationInfo info, NotificationActionButtonInfo button) {
        LegacyUpdates.send(channel, new LegacyInAppMessageUpdate(info.message, info, button));
    }

    /** Sends a received push down the flow. */
    public static void k(ProducerScope channel, PushMessage message, boolean posted) {
        LegacyUpdates.send(channel, new LegacyInAppMessageUpdate(message, null, null));
    }
}
