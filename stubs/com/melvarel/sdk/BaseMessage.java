package com.melvarel.sdk;

import java.io.Serializable;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * What a message is, whatever way it arrives.
 */
class BaseMessage implements Serializable {
    /**
     * Where a message comes from: a push or an in-app message.
     */
    enum LogicalType {
        push, inAppMessage
    }

    public String id;
    public String title;
    public LogicalType logicalType = LogicalType.push;
}
