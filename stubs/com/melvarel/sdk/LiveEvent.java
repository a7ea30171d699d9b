package com.melvarel.sdk;

import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Live data for events: each value posted reaches the observers once.
 */
class LiveEvent<T> extends MutableLiveData<T> {
}
