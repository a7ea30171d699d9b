package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 *
 * A RegistrationManager is responsible to register the device to get a tokenID from Google Services
 */
class RegistrationManager {

    private final Context context;
    /**
     * Request code passed with the resolution dialogs.
     */
    private final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Constructor
     * @param context the context
     */
    public RegistrationManager(Context context) {
        this.context = context;
    }

    /**
     * Creates an intent
     * @param context the context
     * @param service the service class for the intent
     * @return The created intent
     */
    Intent createIntent(Context context, Class<?> service) {
        return new Intent(context, service);
    }

    /**
     * Get the GoogleApiAvailability
     * @return the GoogleApiAvailability
     */
    GoogleApiAvailability getApiAvailability() {
        return GoogleApiAvailability.getInstance();
    }

    /**
     * Creates an empty intent
     * @return The created empty intent
     */
    Intent createEmptyIntent() {
        return new Intent();
    }

    /**
     * Gets the manager
     * @return SMManager
     */
    SMManager getManager() {
        return SMManager.getInstance();
    }

    /**
     * Gets the storage manager
     * @return The StorageManager
     */
    StorageManager getStorageManager() {
        return new StorageManager(context);
    }

    /**
     * Gets the web service manager
     * @return The WebServiceManager
     */
    WebServiceManager getWebServiceManager() {
        return new WebServiceManager(context);
    }


    /**
     * Gets the play services availability
     * @return the Play Services availability
     */
    int getPlayServicesAvailability() {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }

    /**
     * Checks for Google Play Services, to see whether the version installed is compatible with
     * the Melvarel library
     * @return True if compatible, false otherwise
     */
    boolean checkPlayServices() {

        // Check that Google Play Services is available
        int resultCode = getPlayServicesAvailability();

        // If they are available but not installed, displays a message to download and install them
        if (resultCode != 0) {
            // A result of 0 means available. Otherwise a dialog is offered only for errors the
            // user can resolve; either way the check fails and register() disables notifications.
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                SMLog.d("SM_SDK", "Google Play Services APK not available, user asked to download/activate it.");
                // The context is cast to Activity, so a resolvable error reached from any other
                // context throws here.
                GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) context, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                SMLog.d("SM_SDK", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Starts the SMRegistrationIntentService to register for push notifications
     */
    void startRegistrationService() {
        Intent intent = createIntent(context, SMRegistrationIntentService.class);
        context.startService(intent);
    }

    /**
     * Registers the device for push notifications
     */
    public void register() {
        // compile the apk against play services newer than 7.5.0
        final int googlePlayServicesVersion = context.getResources().getInteger(R.integer.google_play_services_version);

        // if the checks pass, start the intent service
        if ((googlePlayServicesVersion >= 75_00_000 && isGooglePlayServicesAvailable()) || (googlePlayServicesVersion < 75_00_000 && checkPlayServices())) {
            // The resource value 7500000 splits the paths: at or above it GoogleApiAvailability is
            // used, below it the older GooglePlayServicesUtil check.
            startRegistrationService();
        } else {
            SMLog.d("SM_SDK", "Cannot use Google Play Services, notifications are disabled");
            // Any failed check turns notifications off for the SDK.
            getManager().disableNotifications();
        }
    }

    /**
     * Checks for Google Play Services. Displays a dialog that allows users
     * to take actions to fix issues if Google Play Services are not ok.
     * @return True if Google Play Services are valid.
     * False otherwise.
     */
    boolean isGooglePlayServicesAvailable() {
        // Check that Google Play services is available
        GoogleApiAvailability apiAvailability = getApiAvailability();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);

        // If Google Play services is available, returns true
        if (0 == resultCode) {
            return true;
        } else {
            // Returns false if unavailable but a dialog can be displayed to troubleshoot the problem
            if (apiAvailability.isUserResolvableError(resultCode)) {
                SMLog.d("SM_SDK", "Google Play Services APK not available, user asked to download/activate it.");
                // Also casts the context to Activity. Cancelling the dialog is only logged and
                // changes nothing.
                apiAvailability.getErrorDialog((Activity) context, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        SMLog.d("SM_SDK", "Google Play Services problem resolution dialog was cancelled");
                    }
                }).show();
            } else {
                SMLog.d("SM_SDK", "This device is not supported.");
            }
            return false;
        }
    }

    /**
     * At this point, we retrieved the device token from Google
     * thus we can send the data to SMAPI
     * Only send it if it has changed since the last successful send or no send has taken
     * place before
     * @param token The device token returned by Google
     */
    void onTokenReceived(final String token) {
        final StorageManager storageManager = getStorageManager();
        // Read before the field is overwritten, so the comparison below uses the earlier token.
        final String previousToken = SMManager.registrationToken;

        // The in-memory token is replaced even when a send is already in progress and this one is
        // skipped.
        SMManager.registrationToken = token;

        // Notification is enabled at this point. If this flag has not been initialized yet, it should be to TRUE
        // We won't handle changes to this value
        if (storageManager.getString("NotificationEnabled").equals("")) {
            // An empty string means the flag was never stored; an existing value, true or false,
            // is kept.
            storageManager.putString("NotificationEnabled", "true");
        }

        // set the token so we can send later
        if (!SMManager.isManagingToken) {
            // The flag blocks overlapping sends. Every path that finishes clears it again: the
            // unchanged branch and both callbacks.
            SMManager.isManagingToken = true;
            // Skipped only when the token is unchanged and the last send succeeded; a new or
            // unsent token is sent again.
            if (previousToken != null && previousToken.equals(token) && storageManager.getString("SMTokenSent").equals("true")) {
                SMLog.i("SM_SDK", "The token didn't change. Current value is " + token);
                SMManager.isManagingToken = false;
            } else {
                final SMEvent SMEvent = new SMEventSetInfo();
                // save the value before we try to send it
                storageManager.putString("RegistrationID", token);
                // Stored as false before sending, so a failed or interrupted send makes the next
                // call with the same token send again.
                storageManager.putString("SMTokenSent", "false");
                SMEvent.Callback = new com.melvarel.sdk.SMCallback() {
                    public void onError(int error, Exception message) {
                        SMLog.e("SM_SDK", "Token could not be sent to the platform", message);
                        SMManager.isManagingToken = false;
                    }

                    public void onSuccess(String message) {
                        SMLog.i("SM_SDK", "Token correctly sent to the platform");
                        final String currentToken = SMManager.registrationToken;
                        if (currentToken == null || token.equals(currentToken)) {
                            // we sent the token successfully
                            storageManager.putString("SMTokenSent", "true");
                            SMManager.isManagingToken = false;
                        } else {
                            // a newer token arrived during the send, so send that one as well
                            SMManager.isManagingToken = false;
                            onTokenReceived(currentToken);
                        }
                    }
                };
                getWebServiceManager().sendEvent(SMEvent);

                // Broadcast as soon as the send is started, not after it succeeds.
                broadcastRegistrationToken(token);
            }
        } else {
            SMLog.i("SM_SDK", "The new token is already being managed");
        }
    }

    /**
     * Broadcast the token retrieved by Google
     * @param token The Google token
     */
     void broadcastRegistrationToken(String token) {
        Intent intent = createEmptyIntent();
        intent.setAction("SMReceivedGCMToken");
        intent.putExtra("SMDataGCMToken", token);
        SMLog.i("SM_SDK", "Sending broadcast SMReceivedGCMToken");
        SMLocalBroadcastManager.sendBroadcast(context, intent);

        // postValue may be called off the main thread; observers receive the value on the main
        // thread.
        getManager().getObserverManager().getTokenEvent().postValue(token);
    }
}
