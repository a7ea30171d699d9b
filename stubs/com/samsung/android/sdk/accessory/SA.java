package com.samsung.android.sdk.accessory;

import android.content.Context;
import android.os.Build;

import com.samsung.android.sdk.SsdkUnsupportedException;

/**
 * Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory), which no registry serves:
 * only the members the tree calls, written from those calls.
 * The accessory framework runs on Samsung devices with the accessory service installed; here it
 * never is, so initialize reports what a device without it reports.
 */
public class SA {
    public void initialize(Context context) throws SsdkUnsupportedException {
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            throw new SsdkUnsupportedException("Vendor not supported", SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
        }
        throw new SsdkUnsupportedException("Accessory service not installed", SsdkUnsupportedException.LIBRARY_NOT_INSTALLED);
    }
}
