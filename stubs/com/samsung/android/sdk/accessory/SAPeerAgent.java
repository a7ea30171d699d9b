package com.samsung.android.sdk.accessory;

/**
 * Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory), which no registry serves:
 * only the members the tree calls, written from those calls.
 * The agent on the other device (the watch).
 */
public class SAPeerAgent {
    private final String peerId;
    private final int maxAllowedDataSize;

    public SAPeerAgent(String peerId, int maxAllowedDataSize) {
        this.peerId = peerId;
        this.maxAllowedDataSize = maxAllowedDataSize;
    }

    public String getPeerId() {
        return peerId;
    }

    public int getMaxAllowedDataSize() {
        return maxAllowedDataSize;
    }

    @Override
    public String toString() {
        return "SAPeerAgent(" + peerId + ")";
    }
}
