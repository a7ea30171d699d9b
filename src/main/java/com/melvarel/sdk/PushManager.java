package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

/**
 *
 * This class is responsible for handling push messages and triggering the right action. This can either display
 * a push notification or an in-app message.
 */
class PushManager {
    /**
     * Creates the event
     * @param pushId the id of the message
     * @param logicalType the type that originated the message display
     * @param data the set of data linked to the message
     * @return The SMEventPushReceived
     */
    SMEventPushReceived createPushReceivedEvent(String pushId, BaseMessage.LogicalType logicalType, Hashtable<String, String> data) {
        return new SMEventPushReceived(pushId, logicalType, data);
    }

    /**
     * Gets the manager
     * @return SMManager
     */
    SMManager getManager() {
        return SMManager.getInstance();
    }

    /**
     * Gets the web service manager
     * @param context the context
     * @return The WebServiceManager
     */
    WebServiceManager getWebServiceManager(Context context) {
        return new WebServiceManager(context);
    }

    /**
     * Gets the WorkManager
     * @param context the context
     * @return the WorkManager
     */
    WorkManager getWorkManager(Context context) {
        return WorkManager.getInstance(context.getApplicationContext());
    }

    /**
     * Creates an intent
     * @param action the action for the intent
     * @return the created intent
     */
    Intent createIntent(String action) {
        return new Intent(action);
    }

    /**
     * Gets the notification manager
     * @param context the context
     * @return SMNotificationManager
     */
    SMNotificationManager getNotificationManager(Context context) {
        return new SMNotificationManager(context);
    }

    /**
     * Whether or not the app is in foreground
     * @return true if the app is in foreground, false otherwise
     */
    boolean isAppInForeground() {
        return ApplicationStateHandler.isAppInForeground();
    }

    /**
     * Creates a notification displayer
     * @param context the context
     * @return the message displayer
     */
    NotificationMessageDisplayer createNotificationDisplayer(Context context) {
        // Only called with an Activity from displayNotification; any other Context fails the cast.
        return new NotificationMessageDisplayer((Activity) context);
    }

    /**
     * Creates a work request builder
     * @param clazz the class of the Listenable worker
     * @return the work request builder
     */
    OneTimeWorkRequest.Builder createWorkRequestBuilder(Class clazz) {
        return new OneTimeWorkRequest.Builder(clazz);
    }

    /**
     * Creates a constraints builder
     * @return the constraints builder
     */
    Constraints.Builder createConstraintsBuilder() {
        return new Constraints.Builder();
    }

    /**
     * Parses and handles the intent received with a push message
     * @param intent the intent
     * @param context the context
     */
    void handlePush(Intent intent, final Context context) {
        // Sampled once at the start; every branch below uses this value even if the app changes
        // state while the push is handled.
        boolean isForegrounded = isAppInForeground();

        final WebServiceManager webserviceManager = getWebServiceManager(context);

        SMLog.i("SM_SDK", "Push about to be treated");

        final Bundle extras = intent.getExtras();
        // A push without extras is treated the same as a payload that is not from Melvarel.
        final NotificationMessage message = extras != null ? new NotificationMessage(extras) : null;

        // checking it's a SMManager notification
        if (message == null || message.id == null || message.id.equals("")) {
            SMLog.d("SM_SDK", "Not the payload of a Melvarel push, nothing is done.");
        } else {
            // The received event is sent for every payload with an id, including hidden and
            // undefined ones that are never shown.
            webserviceManager.sendEvent(createPushReceivedEvent(message.id, message.logicalType, message.data));

            // if message's display type is Hidden, or its message type is Hidden or Undefined, nothing happens
            boolean needsDisplaying = true;
            if (message.displayType == NotificationMessage.DisplayType.Hidden || message.messageType == SMMessageType.Hidden || message.messageType == SMMessageType.Undefined) {
                needsDisplaying = false;
            }

            if (needsDisplaying) {
                // When notifications are disabled nothing below runs, not even the received
                // callback.
                if (getManager().areNotificationEnabled()) {
                    // in any case, send notification broadcast to give information to the app
                    if (!message.encrypted) {
                        notifyMessageReceived(context, message);
                    }

                    // Direct display path: the app is in the foreground, the message may be shown
                    // in-app, and the SDK shows messages automatically. It only takes messages
                    // with no main action, no buttons and no body; all others fall through to the
                    // checks below.
                    if (isForegrounded && (message.displayType != NotificationMessage.DisplayType.NotificationOnly) && (SMManager.remoteMessageDisplayType == SMRemoteMessageDisplayType.Automatic)) {
                        if ((message.mainAction == null || message.mainAction.action == 0) && (message.actionButtons == null || message.actionButtons.length <= 0) && (message.message == null || message.message.equals(""))) {
                            if (message.encrypted) {
                                SMLog.i("SM_SDK", "The message needs decrypting");
                                // Encrypted content cannot be read until the key arrives, so the
                                // received callback was skipped above and runs here on a message
                                // rebuilt from the same extras. On error nothing is shown.
                                getManager().retrieveSecurityKey(new SMCallback() {
                                    @Override
                                    public void onError(int error, Exception e) {
                                        SMLog.e("SM_SDK", "Error while retrieving the security key", e);
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        // the payload can be read once the key is known
                                        NotificationMessage decryptedMessage = new NotificationMessage(extras);
                                        PushManager.this.notifyMessageReceived(context, decryptedMessage);
                                        PushManager.this.displayNotification(context, decryptedMessage, extras);
                                    }
                                });
                                // Returning keeps the code below from showing the still-encrypted
                                // message a second time.
                                return;
                            }
                            displayNotification(context, message, extras);
                            return;
                        }
                    }

                    // Reached for background pushes and for foreground ones the direct path did
                    // not take; display type None only suppresses background display.
                    if (isForegrounded || SMManager.remoteMessageDisplayType != SMRemoteMessageDisplayType.None) {
                        // messages with content or that need decrypting are handled by a worker
                        if ((message.message == null || message.message.equals("")) && !message.encrypted) {
                            // Without body text or encryption the notification is built right
                            // away, with no network needed.
                            getNotificationManager(context).showNotification(message, extras);
                        } else {
                            boolean workManagerAvailable = false;
                            try {
                                // The class is looked up by name so a missing work-runtime
                                // dependency becomes a caught exception; the push is then only
                                // logged and not shown.
                                Class.forName("androidx.work.WorkManager");
                                workManagerAvailable = true;
                            } catch (Exception e) {
                                // the work-runtime dependency is missing
                            }

                            if (workManagerAvailable) {
                                try {
                                    SMLog.d("SM_SDK", "Schedule a worker to create the notification");
                                    WorkRequest.Builder workRequestBuilder = createWorkRequestBuilder(SMNotificationListenableWorker.class);

                                    Constraints.Builder constraintsBuilder = createConstraintsBuilder();

                                    Data.Builder dataBuilder = NotificationMessage.createDataBuilder(extras);
                                    // Tells the worker whether it must get the key before building
                                    // the notification.
                                    dataBuilder.putBoolean("NeedsDecryption", message.encrypted);
                                    // The work only runs while a network connection is available.
                                    constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                                    workRequestBuilder.setInputData(dataBuilder.build());
                                    workRequestBuilder.setConstraints(constraintsBuilder.build());
                                    workRequestBuilder.setInitialDelay(0L, TimeUnit.MILLISECONDS);
                                    // Failed runs are retried with a linear backoff based on 3000
                                    // ms.
                                    workRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 3000L, TimeUnit.MILLISECONDS);

                                    WorkManager workManager = getWorkManager(context);
                                    // The message id and APPEND are passed together, so a second
                                    // push with the same id is chained after the pending work
                                    // instead of replacing it.
                                    workManager.enqueueUniqueWork(message.id, ExistingWorkPolicy.APPEND, (OneTimeWorkRequest) workRequestBuilder.build());
                                } catch (Exception e) {
                                    // Any failure while scheduling is only logged, and the push
                                    // then shows nothing.
                                    SMLog.i("SM_SDK", e.getMessage());
                                }
                            } else {
                                SMLog.d("SM_SDK", "WARNING: The Melvarel SDK cannot instantiate the androidx.work.WorkManager class, are you missing the 'androidx.work:work-runtime' dependency?");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Notifies the receivers that a message is received
     * @param context the context
     * @param message the message received
     */
    void notifyMessageReceived(Context context, NotificationMessage message) {
        getManager().getMessageHandler().onMessageReceived(message);
        // The message handler is always called; the broadcast is sent only below API 26.
        if (DeviceManager.getSdkVersion() < 26) {
            Intent intent = createIntent("SMReceivedRemoteNotification");
            intent.putExtra("id", message.id);
            intent.putExtra("title", message.title);
            // The package-name category limits matching to filters that declare this package.
            intent.addCategory(context.getPackageName());
            SMLog.i("SM_SDK", "Sending broadcast SMReceivedRemoteNotification");
            context.sendBroadcast(intent);
        }
    }

    /**
     * Displays a NotificationMessage
     * @param context the context
     * @param message the NotificationMessage
     * @param extras the message payload
     */
    void displayNotification(Context context, NotificationMessage message, Bundle extras) {
        Activity activity = null;
        // An in-app display needs an Activity. This is the given context if it is one, otherwise
        // the current activity; with neither, a system notification is posted.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ApplicationStateHandler.getCurrentActivity();
        }
        if(activity != null) {
            NotificationMessageDisplayer notificationMessageDisplayer = createNotificationDisplayer(activity);

            notificationMessageDisplayer.displayMessage(message);
        } else {
            getNotificationManager(context).showNotification(message, extras);
        }
    }
}
