package com.melvarel.sdk;

import android.util.Log;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * The SDK's log: Android's log under the tag given.
 */
class SMLog {
    static void d(String tag, String message) {
        Log.d(tag, message);
    }

    static void i(String tag, String message) {
        Log.i(tag, message);
    }

    static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
