package com.samsung.android.sdk.accessory;

import java.io.IOException;

/**
 * Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory), which no registry serves:
 * only the members the tree calls, written from those calls.
 * A connection to a peer agent; without the accessory service nothing can be sent.
 */
public abstract class SASocket {
    private final String name;

    protected SASocket(String name) {
        this.name = name;
    }

    public void send(int channelId, byte[] data) throws IOException {
        throw new IOException("No accessory connection for " + name);
    }

    public abstract void onReceive(int channelId, byte[] data);

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    protected abstract void onServiceConnectionLost(int errorCode);
}
