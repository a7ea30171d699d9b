package com.urbanairship.messagecenter;

/**
 * Stand-in for com.urbanairship.messagecenter.MessageCenterActionsManifest of the Airship push
 * SDK, which no registry here serves: the message center's actions; only its log message.
 */
public final class MessageCenterActionsManifest {
    public static Object a() { return "Registering message center actions"; }
}
