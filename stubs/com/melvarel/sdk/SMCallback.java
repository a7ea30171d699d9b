package com.melvarel.sdk;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * The answer of an asynchronous SDK call.
 */
public abstract class SMCallback<T> {
    public abstract void onSuccess(String result);

    public abstract void onError(int error, Exception e);
}
