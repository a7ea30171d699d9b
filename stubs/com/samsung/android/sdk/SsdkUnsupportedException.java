package com.samsung.android.sdk;

/**
 * Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory), which no registry serves:
 * only the members the tree calls, written from those calls.
 * Thrown when the SDK cannot run on this device; the type tells why.
 */
public class SsdkUnsupportedException extends Exception {
    public static final int VENDOR_NOT_SUPPORTED = 0;
    public static final int DEVICE_NOT_SUPPORTED = 1;
    public static final int LIBRARY_NOT_INSTALLED = 2;
    public static final int LIBRARY_UPDATE_IS_REQUIRED = 3;
    public static final int LIBRARY_UPDATE_IS_RECOMMENDED = 4;

    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
