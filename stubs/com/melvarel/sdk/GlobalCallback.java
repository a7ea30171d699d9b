package com.melvarel.sdk;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Called with the result of a background load.
 */
abstract class GlobalCallback {
    public abstract void onAfterProcess(Object result);
}
