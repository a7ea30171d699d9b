package com.melvarel.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * While an SDK activity is in the foreground, takes the pushes broadcast to it and handles them
 * there.
 */
class SMForegroundGcmBroadcastReceiver extends BroadcastReceiver {
    static final String ACTION = "com.melvarel.sdk.PUSH";

    private final SMBaseActivity activity;

    SMForegroundGcmBroadcastReceiver(SMBaseActivity activity) {
        this.activity = activity;
    }

    IntentFilter getIntentFilter() {
        return new IntentFilter(ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new PushManager().handlePush(intent, activity);
    }
}
