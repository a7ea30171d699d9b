package com.melvarel.sdk;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 */
enum SMEventActionEnum {
    UserCustomEvent, SetInfo, PushReceived, PushOpened
}
