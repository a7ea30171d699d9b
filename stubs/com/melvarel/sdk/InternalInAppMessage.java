package com.melvarel.sdk;

import java.io.Serializable;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * What the SDK's dialog shows of a message.
 */
class InternalInAppMessage implements Serializable {
    public String id;
    public String title;
    public CharSequence body;
    public SMNotificationButton[] buttons;

    InternalInAppMessage(NotificationMessage message) {
        id = message.id;
        title = message.title;
        body = message.message != null ? message.message : message.body;
        buttons = message.buttons;
    }
}
