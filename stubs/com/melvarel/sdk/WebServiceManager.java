package com.melvarel.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * The SDK's platform is not reached here: each event is kept in the list of events not sent, and
 * its callback hears that sending failed.
 */
class WebServiceManager {
    static final List<SMEvent> unsentEvents = new ArrayList<>();

    WebServiceManager(Context context) {
    }

    void sendEvent(SMEvent event) {
        event.setStatus(SMEvent.Status.Failed);
        synchronized (unsentEvents) {
            unsentEvents.add(event);
        }
        if (event.Callback != null) {
            event.Callback.onError(0, new IllegalStateException("The Melvarel platform is not reachable"));
        }
    }
}
