package com.urbanairship.messagecenter;

import com.urbanairship.JobAwareAirshipComponent;
import com.urbanairship.PrivacyManager;

/**
 * Stand-in for com.urbanairship.messagecenter.MessageCenter of the Airship push SDK, which no
 * registry here serves: the message center component; disabling the feature empties the inbox.
 */
public final class MessageCenter extends JobAwareAirshipComponent {
    public MessageCenter(PrivacyManager privacyManager) {
        super(privacyManager);
    }

    public static Object b() { return "Message center enabled"; }
    public static Object d() { return "Message center disabled"; }

    /** The privacy listener: without the message center feature the stored messages go. */
    public static void c(MessageCenter center) {
        if (!center.privacyManager.isEnabled(PrivacyManager.Feature.MESSAGE_CENTER)) {
            MessageDao_Impl.Q(null);
        }
    }
}
