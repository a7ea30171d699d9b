package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * The SDK's state: its settings, its observers, and whether notifications are on.
 */
public class SMManager {
    static Class<?> NOTIFICATION_ACTIVITY;
    static boolean lazyContentLoading = true;
    static boolean isManagingToken;
    static String registrationToken;
    static String senderId = "";
    static SMRemoteMessageDisplayType remoteMessageDisplayType = SMRemoteMessageDisplayType.Automatic;

    private static SMManager instance;

    private final SMObserverManager observerManager = new SMObserverManager();
    private final MessageHandler messageHandler = new MessageHandler();
    private boolean notificationsEnabled = true;
    private int notificationSmallIcon = android.R.drawable.stat_notify_chat;
    private int notificationSoundId;
    private Bitmap notificationLargeIcon;

    public static synchronized SMManager getInstance() {
        if (instance == null) {
            instance = new SMManager();
        }
        return instance;
    }

    /**
     * Keeps the messages received, newest last.
     */
    static class MessageHandler {
        final List<NotificationMessage> received = new ArrayList<>();

        void onMessageReceived(NotificationMessage message) {
            synchronized (received) {
                received.add(message);
            }
        }
    }

    SMObserverManager getObserverManager() {
        return observerManager;
    }

    MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public boolean areNotificationEnabled() {
        return notificationsEnabled;
    }

    public void enableNotifications() {
        notificationsEnabled = true;
    }

    public void disableNotifications() {
        notificationsEnabled = false;
    }

    Bitmap getNotificationLargeIcon() {
        return notificationLargeIcon;
    }

    int getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    int getNotificationSoundId() {
        return notificationSoundId;
    }

    /**
     * Registers the device for pushes when it has no token yet.
     */
    void registerDevice(Context context) {
        if (registrationToken == null && notificationsEnabled) {
            new RegistrationManager(context).register();
        }
    }

    /**
     * Shows the message an intent carries (a push the user opened), when it asks to be shown.
     */
    void checkAndDisplayMessage(Intent intent, Activity activity) {
        ApplicationStateHandler.setCurrentActivity(activity);
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.getBoolean("DisplayMessage", false)) {
            return;
        }
        NotificationMessage message = new NotificationMessage(extras);
        if (message.id != null && !message.id.isEmpty()) {
            new NotificationMessageDisplayer(activity).displayMessage(message);
        }
    }

    /**
     * The key of encrypted messages comes from the platform, which is not reached here.
     */
    void retrieveSecurityKey(SMCallback callback) {
        callback.onError(0, new IllegalStateException("The Melvarel platform is not reachable"));
    }

    void fetchEncryptionKey(SMCallback<String> callback) {
        retrieveSecurityKey(callback);
    }
}
