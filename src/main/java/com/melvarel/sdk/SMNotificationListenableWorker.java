/*
 * Shows a push notification from WorkManager input data, first fetching the encryption key when
 * the input asks for it. startWork wraps the work in a CallbackToFutureAdapter future. The plain
 * path builds the message and completes at once. The key path completes from the fetch callback,
 * either by itself or, when the notification manager reports an ongoing job, through the completer
 * it was handed.
 */
package com.melvarel.sdk;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * WorkManager worker allowing to display the notification asynchronously.
 *
 */
public class SMNotificationListenableWorker extends ListenableWorker
{
   private Context context;
   private WorkerParameters workerParameters;

   public SMNotificationListenableWorker(Context context, WorkerParameters workerParameters)
   {
      super(context, workerParameters);

      // Only the application context is kept, so the worker holds no reference to a shorter-lived
      // context.
      this.context = context.getApplicationContext();
      this.workerParameters = workerParameters;
   }

   PushManager createPushManager()
   {
      return new PushManager();
   }

   SMManager getSdkManager()
   {
      return SMManager.getInstance();
   }

   /**
    * Decrypts the message if needed and display the notification
    */
   @Override
   public ListenableFuture<Result> startWork()
   {
      try
      {
         Class.forName("androidx.concurrent.futures.CallbackToFutureAdapter");
      }
      catch (Exception e)
      {
         SMLog.e("SM_SDK", "WARNING: The Melvarel SDK cannot instantiate the androidx.concurrent.futures.CallbackToFutureAdapter class, are you missing the 'androidx.concurrent:concurrent-futures' dependency?", e);
      }

      return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<Result>()
      {
         @Override
         public Object attachCompleter(final CallbackToFutureAdapter.Completer<Result> completer)
         {
            SMLog.d("SM_SDK", "The worker scheduled to display the notification started");

            final Data inputData = workerParameters.getInputData();

            // Check that the message needs to be decrypted
            if (inputData.getBoolean("NeedsDecryption", false))
            {
               SMCallback<String> callback = new SMCallback<String>()
               {
                  /**
                   * Called right after the decryption key is fetched
                   *
                   * @param data The decryption key
                   */
                  @Override
                  public void onSuccess(String data)
                  {
                     // On success the message is rebuilt from the input data and reported to
                     // PushManager before any notification is built.
                     final NotificationMessage message = new NotificationMessage(inputData);
                     createPushManager().notifyMessageReceived(getApplicationContext(), message);

                     boolean jobOngoing = false;
                     // The notification manager hashes message.id, so null or empty ids skip
                     // display and the worker just completes with success.
                     if (message.id != null && !message.id.isEmpty())
                     {
                        jobOngoing = createNotificationManager().notifyWithCompleter(message, NotificationMessage.toBundle(inputData), completer);
                     }

                     // When the manager reports a job still ongoing it keeps the completer and
                     // must finish it; otherwise success is set here.
                     if (!jobOngoing)
                     {
                        completer.set(Result.success());
                     }
                  }

                  @Override
                  public void onError(int error, Exception e)
                  {
                     SMLog.e("SM_SDK", "An error occured while fetching the encryption key", e);
                     // A failed key fetch fails the future with the exception, so WorkManager
                     // records the work as failed.
                     completer.setException(e);
                  }
               };
               getSdkManager().fetchEncryptionKey(callback);
               // The returned object only serves as the future's debug label.
               return callback;
            }
            else
            {
               final NotificationMessage message = new NotificationMessage(inputData);
               if (message.id != null && !message.id.isEmpty())
               {
                  SMNotificationManager notificationManager = createNotificationManager();
                  notificationManager.notifyWithCompleter(message, NotificationMessage.toBundle(inputData), completer);
               }
               completer.set(Result.success());
               return "";
            }
         }
      });
   }

   SMNotificationManager createNotificationManager()
   {
      return new SMNotificationManager(context);
   }
}
