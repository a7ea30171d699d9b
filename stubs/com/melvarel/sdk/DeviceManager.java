package com.melvarel.sdk;

import android.os.Build;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 */
class DeviceManager {
    static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
