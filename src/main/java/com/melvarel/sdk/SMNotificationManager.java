package com.melvarel.sdk;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Managing notifications creation
 *
 * @see #showNotification(NotificationMessage, Bundle)
 */
class SMNotificationManager
{
   /**
    * Holds only the application context.
    */
   private final Context context;
   private NotificationCompat.Builder notifBuilder;
   private WebServiceManager webServiceManager;
   private boolean jobOngoing;

   SMNotificationManager(Context context)
   {
      this.context = context.getApplicationContext();
   }

   /**
    * Build and display the notification.
    *
    * @param message        The message containing the info about the notification that needs to be displayed
    * @param messageBundle  The message data
    */
   void showNotification(final NotificationMessage message, final Bundle messageBundle)
   {
      buildAndDisplayNotification(message, messageBundle, null, null, null);
   }

   Intent createIntent()
   {
      return new Intent();
   }

   SMManager getSdkManager()
   {
      return SMManager.getInstance();
   }

   boolean notifyWithCompleter(final NotificationMessage message, final Bundle messageBundle, CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer)
   {
      return buildAndDisplayNotification(message, messageBundle, null, null, completer);
   }

   /**
    * Build and display a media notification.
    *
    * @param message            The message containing the info about the notification that needs to be displayed
    * @param mediaSessionToken  Linked MediaSession token
    * @param methodName         The name of the user's action that invoked this method ("Play", "Pause", "Stop")
    */
   void showMediaNotification(final NotificationMessage message,
                              final Bundle messageBundle,
                              MediaSessionCompat.Token mediaSessionToken,
                              String methodName)
   {
      buildAndDisplayNotification(message, messageBundle, mediaSessionToken, methodName, null);
   }

   /**
    * Build and display the notification
    *
    * @param message            The message containing the info about the notification that needs to be displayed
    * @param messageBundle      The message data
    * @param mediaSessionToken  Linked MediaSession token
    * @param methodName         The name of the user's action that invoked this method ("Play", "Pause", "Stop")
    * @param completer          Completer of the worker displaying the notification
    * @return Indicates if a job is still ongoing
    */
   boolean buildAndDisplayNotification(
         final NotificationMessage message,
         final Bundle messageBundle,
         MediaSessionCompat.Token mediaSessionToken,
         String methodName,
         CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer)
   {
      // Reset on every call so an earlier build cannot affect this call's return value.
      jobOngoing = false;

      SMManager smManager = getSdkManager();
      // Get the large icon
      final Bitmap largeIcon = smManager.getNotificationLargeIcon();
      // The hash code of the message id is used as request code of the click action
      final int notificationId = message.id.hashCode();

      // getConstructor throws when the library lacks the channel-aware constructor, which falls
      // back to the single-argument builder below. Media notifications use SMChannel002 and all
      // others use SMChannel001.
      try
      {
         // Checking if the Builder(Context, String) constructor exists
         NotificationCompat.Builder.class.getConstructor(Context.class, String.class);

         if (methodName != null)
         {
            notifBuilder = new NotificationCompat.Builder(context, "SMChannel002");
         }
         else
         {
            notifBuilder = new NotificationCompat.Builder(context, "SMChannel001");
         }
      }
      catch (Exception e)
      {
         try
         {
            notifBuilder = new NotificationCompat.Builder(context);
         }
         catch (Exception e1)
         {
            SMLog.e("SM_SDK", context.getString(R.string.sm_error_creating_notification), e1);
            // Nothing is shown if no builder can be created.
            return jobOngoing;
         }
      }
      try
      {
         // Small icon
         notifBuilder.setSmallIcon(smManager.getNotificationSmallIcon());
         // Large icon
         if (largeIcon != null)
         {
            notifBuilder.setLargeIcon(largeIcon);
         }
         // Title
         notifBuilder.setContentTitle(message.title);
         // Message
         NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
         style.bigText(message.body);
         notifBuilder.setStyle(style);
         notifBuilder.setContentText((CharSequence) message.body);

         // If we display a media notification, set up the necessary elements
         // No sound or lights for media notifications
         if (methodName == null && DeviceManager.getSdkVersion() < Build.VERSION_CODES.O)
         {
            // Notification lights
            notifBuilder.setLights(Color.GREEN, 1000, 500);

            // Notification vibrations
            notifBuilder.setVibrate(new long[]{0, 250});

            // Notification sound
            if (message.sound != null && !message.sound.equals(""))
            {
               String soundFileName = message.sound;
               switch (soundFileName)
               {
                  case "demo":
                     Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + smManager.getNotificationSoundId());
                     notifBuilder.setSound(sound);
                     break;
                  default:
                     // Any other sound name uses the default sound
                     notifBuilder.setDefaults(Notification.DEFAULT_SOUND);
                     break;
               }
            }
         }

         if (message.buttons != null)
         {
            // At most three buttons become actions; any further ones are ignored.
            int buttonNumber = 0;

            for (final SMNotificationButton button : message.buttons)
            {
               if (buttonNumber >= 3)
               {
                  break;
               }

               // Each button's request code combines the message id and button id hash codes, so
               // buttons of different messages or with different ids get separate PendingIntents.
               PendingIntent pendingIntent = createPendingIntent(true, 31 * notificationId + button.id.hashCode(), button, message, messageBundle);

               notifBuilder.addAction(0, button.label, pendingIntent);

               buttonNumber++;
            }
         }

         // Adding the click action
         notifBuilder.setContentIntent(createPendingIntent(false, notificationId, message.action, message, messageBundle));

         // Ready to display notification
         if (!jobOngoing)
         {
            displayNotification(notifBuilder, message.id, notificationId);
         }
      }
      catch (Exception e)
      {
         SMLog.e("SM_SDK", context.getString(R.string.sm_error_creating_notification), e);
      }
      return jobOngoing;
   }

   void displayNotification(
         final NotificationCompat.Builder notifBuilder,
         final String messageId,
         final int notificationId)
   {
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      Notification notif = notifBuilder.build();

      //Dismissing the notification when it is clicked
      notif.flags |= Notification.FLAG_AUTO_CANCEL;

      SMLog.d("SM_SDK", "Displaying the notification " + notificationId);
      // getSystemService can return null, and then nothing is shown.
      if (notificationManager != null)
      {
         // Posted with the message id as tag and 0 as id, so a second notification for the same
         // message replaces the first. notificationId is only logged.
         notificationManager.notify(messageId, 0, notif);
      }
   }

   /**
    * @param isCustomBtn Set it to true when it is a button pending intent.
    * @param notificationId the NotificationID
    * @param button The button you will click
    * @param message The Notification Message
    * @param messageBundle The Message Data
    * @return The PendingIntent to set for a notification button and/or notification body
    *
    * @see NotificationMessage
    * @see Intent
    */
   PendingIntent createPendingIntent(final boolean isCustomBtn, final int notificationId, final SMNotificationButton button, final NotificationMessage message, final Bundle messageBundle)
   {
      Intent intent = createIntent();

      // Buttons with action 13 open their value as a link
      if (button != null && button.action == 13)
      {
         intent.setAction(Intent.ACTION_VIEW);
         intent.setData(Uri.parse(button.value));
      }
      else
      {
         // Any click that is not a link button opens the SDK notification activity.
         intent.setClass(context, SMManager.NOTIFICATION_ACTIVITY);
      }

      if (isCustomBtn && button != null)
      {
         intent.putExtra("buttonId", button.id);
      }

      // DisplayMessage is true for a body click with no display type, or for any click when the
      // display type is ShowDialog.
      if ( (!isCustomBtn && message.displayType == null)||
            message.displayType == NotificationMessage.DisplayType.ShowDialog)
      {
         intent.putExtra("DisplayMessage", true);
      }
      else
      {
         intent.putExtra("DisplayMessage", false);
      }

      intent.putExtra("NotificationId", message.id);
      // Added after the SDK extras, so keys in messageBundle with the same names override them.
      intent.putExtras(messageBundle);
      // If the activity is already on top, it receives the intent through onNewIntent instead of a
      // new instance being started.
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

      // FLAG_ONE_SHOT lets each PendingIntent fire once. Intents that differ only in extras match
      // the same PendingIntent, so only the request code keeps body and button intents apart.
      return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
   }

   @TargetApi(Build.VERSION_CODES.O)
   void prepareChannels() {}

   /**
    * Creates the default NotificationChannel(s)
    */
   @TargetApi(Build.VERSION_CODES.O)
   void createNotificationChannel()
   {
      // Channels exist only from API 26 (O); below that nothing is created.
      if (DeviceManager.getSdkVersion() >= Build.VERSION_CODES.O)
      {
         boolean notificationChannelAvailable = false;

         // Checking if the NotificationChannel class is available on the device
         try
         {
            Class.forName("android.app.NotificationChannel");
            notificationChannelAvailable = true;
         }
         catch (Exception e)
         {
            //NotificationChannel class is not available on the device
         }

         if (notificationChannelAvailable)
         {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Created only when absent, because the app cannot change a registered channel's
            // importance. Green lights and the pattern {0, 250}, no delay then 250 ms of
            // vibration, match the builder settings used below O.
            if (notificationManager != null && notificationManager.getNotificationChannel("SMChannel001") == null)
            {
               // Instantiating a new notification channel
               NotificationChannel notificationChannel = new NotificationChannel("SMChannel001",
                  "SMDefaultChannel",
                  NotificationManager.IMPORTANCE_DEFAULT);
               // Allowing lights
               notificationChannel.enableLights(true);
               // Setting the lights color
               notificationChannel.setLightColor(Color.GREEN);
               // Allowing vibration
               notificationChannel.enableVibration(true);
               // Configuring vibration
               notificationChannel.setVibrationPattern(new long[]{0, 250});

               // Registering the newly created notification channel
               notificationManager.createNotificationChannel(notificationChannel);
            }
         }
      }
   }
}
