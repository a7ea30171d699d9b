package com.melvarel.sdk;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Shows a message in the SDK's dialog over the activity.
 */
class NotificationMessageDisplayer {
    private final Activity activity;

    NotificationMessageDisplayer(Activity activity) {
        this.activity = activity;
    }

    void displayMessage(NotificationMessage message) {
        if (activity instanceof FragmentActivity) {
            SMDialogFragment.newInstance(new InternalInAppMessage(message))
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "SMDialog");
            SMManager.getInstance().getObserverManager().getDisplayedMessageEvent().postValue(null);
        }
    }
}
