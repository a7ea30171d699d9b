package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * A push message was received.
 */
class SMEventPushReceived extends SMEventAction {
    SMEventPushReceived(String pushId, BaseMessage.LogicalType logicalType, Hashtable<String, String> data) {
        super(pushId, logicalType, data);
        actionType = SMEventActionEnum.PushReceived;
    }
}
