package com.melvarel.sdk;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Whether the SDK shows a received push message by itself.
 */
public enum SMRemoteMessageDisplayType {
    Automatic, Notification, None
}
