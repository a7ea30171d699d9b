package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * A message (an in-app content here) was opened.
 */
class SMEventPushOpened extends SMEventAction {
    final SMInAppContent.DisplayMode displayMode;

    SMEventPushOpened(String messageId, Hashtable<String, String> data, SMInAppContent.DisplayMode displayMode) {
        super(messageId, BaseMessage.LogicalType.inAppMessage, data);
        this.displayMode = displayMode;
        actionType = SMEventActionEnum.PushOpened;
    }
}
