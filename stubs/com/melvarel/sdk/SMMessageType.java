package com.melvarel.sdk;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 */
enum SMMessageType {
    Undefined, Hidden, Alert, Html, Url, Image, Map, Passbook, Media;

    static SMMessageType fromInteger(int value) {
        SMMessageType[] values = values();
        return value >= 0 && value < values.length ? values[value] : Undefined;
    }
}
