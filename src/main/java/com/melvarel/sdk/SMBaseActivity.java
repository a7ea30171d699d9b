package com.melvarel.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity using the Melvarel library to handle notifications
 *
 */
public class SMBaseActivity extends AppCompatActivity {

    private SMForegroundGcmBroadcastReceiver foregroundGcmBroadcastReceiver;
    private WebServiceManager webServiceManager;

    /**
     * If finds an IInAppMessage inside the intent, makes it the displayedNotification
     */
    void checkIntentForMessage() {
        getManager().checkAndDisplayMessage(this.getIntent(), this);
        // getClass() records the concrete subclass, not SMBaseActivity.
        SMManager.NOTIFICATION_ACTIVITY = getClass();
    }

    /**
     * Method to call each time the activity comes to the foreground
     */
    void startForegroundListening() {
        // ensure we receive messages sent while the activity is in the foreground
        SMForegroundGcmBroadcastReceiver foregroundGcmBroadcastReceiver = getForegroundGcmBroadcastReceiver();
        // Registered in onStart and unregistered in onStop. Unregistering a receiver that is not
        // registered throws, so the two calls must stay paired.
        registerReceiver(foregroundGcmBroadcastReceiver, foregroundGcmBroadcastReceiver.getIntentFilter());

        getManager().registerDevice(this);
        getManager().checkAndDisplayMessage(this.getIntent(), this);
        SMManager.NOTIFICATION_ACTIVITY = getClass();
    }

    /**
     * Method to call each time the activity is pushed back (enters in background)
     */
    void stopForegroundListening() {
        // stop receiving any message, except for those treated from the notification bar
        unregisterReceiver(getForegroundGcmBroadcastReceiver());
    }

    /**
     * Gets the broadcast receiver intercepting the SDK broadcasts during the foreground phase
     * @return The SMForegroundGcmBroadcastReceiver
     */
    SMForegroundGcmBroadcastReceiver getForegroundGcmBroadcastReceiver() {
        if (foregroundGcmBroadcastReceiver == null) {
            // Created once and reused, so unregisterReceiver gets the same instance that was
            // registered.
            foregroundGcmBroadcastReceiver = new SMForegroundGcmBroadcastReceiver(this);
        }
        return foregroundGcmBroadcastReceiver;
    }

    /**
     * Gets the SMManager singleton instance
     * @return The SMManager
     */
    SMManager getManager() {
        return SMManager.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_base);
        checkIntentForMessage();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sell_base, menu);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the launch intent here, so the new intent is passed directly.
        getManager().checkAndDisplayMessage(intent, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // ensure we receive messages sent while the activity is in the foreground
        startForegroundListening();
    }

    @Override
    public void onStop() {
        super.onStop();

        // stop receiving any message, except for those treated from the notification bar
        stopForegroundListening();
    }

}
