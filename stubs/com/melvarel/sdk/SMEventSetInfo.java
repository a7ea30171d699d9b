package com.melvarel.sdk;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Tells the platform about this device (its registration token).
 */
class SMEventSetInfo extends SMEvent {
    SMEventSetInfo() {
        actionType = SMEventActionEnum.SetInfo;
    }
}
