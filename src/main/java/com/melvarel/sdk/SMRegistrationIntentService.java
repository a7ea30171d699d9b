/*
 * Fetches a push token on the IntentService worker thread and passes a non-empty token to
 * RegistrationManager. The google_play_services_version resource picks the call: a value of
 * 7500000 or more uses InstanceID.getToken with the sender id and the scope "GCM", and lower
 * values use GoogleCloudMessaging.register.
 */
package com.melvarel.sdk;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Registration Service to run in the background to register the GCM token to the platform.
 *
 */
public class SMRegistrationIntentService extends IntentService
{
   public SMRegistrationIntentService()
   {
      super("SMRegistrationIntentService");
   }

   GoogleCloudMessaging createInstanceId()
   {
      return GoogleCloudMessaging.getInstance(this);
   }

   InstanceID getLegacyInstanceId()
   {
      return InstanceID.getInstance(this);
   }

   RegistrationManager createRegistrationManager()
   {
      return new RegistrationManager(this);
   }

   @Override
   protected void onHandleIntent(Intent intent)
   {
      String token = "";
      int googlePlayServiceVersion = getResources().getInteger(R.integer.google_play_services_version);

      if (googlePlayServiceVersion >= 7500000)
      {
         try
         {
            SMLog.i("SM_SDK", getString(R.string.sm_gcm_registering));
            // the actual token for authorized entity
            InstanceID instanceID = getLegacyInstanceId();
            token = instanceID.getToken(SMManager.senderId, "GCM", null);

            SMLog.d("SM_SDK", getString(R.string.sm_gcm_token, token));
         }
         catch (Exception e)
         {
            // Failures are only logged; the token stays empty, so no registration happens for this
            // intent.
            SMLog.e("SM_SDK", getString(R.string.sm_error_registration), e);
         }
      }
      else
      {
         try
         {
            SMLog.i("SM_SDK", getString(R.string.sm_gcm_registering));
            GoogleCloudMessaging instanceID = createInstanceId();
            token = instanceID.register(SMManager.senderId);

            SMLog.d("SM_SDK", getString(R.string.sm_gcm_token, token));
         }
         catch (Exception e)
         {
            SMLog.e("SM_SDK", getString(R.string.sm_error_registration), e);
         }
      }
      // An empty token from a failed fetch in either branch skips registration until the service
      // handles another intent.
      if (!token.equals(""))
      {
         // Register to the platform
         RegistrationManager registrationManager = createRegistrationManager();
         registrationManager.onTokenReceived(token);
      }
   }
}
