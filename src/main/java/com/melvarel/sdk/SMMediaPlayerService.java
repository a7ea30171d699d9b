/*
 * Plays the media URL of a notification message in a started service, driven by intent actions
 * (Play, Pause, Stop, StopService) that go through a MediaSessionCompat so each action lands in
 * one session callback. onStartCommand picks which message is loaded, installs the callback and
 * then fires the matching transport control. The callback drives the MediaPlayer and redraws the
 * media notification with the action name. The isPrepared flag is shared by the player listeners
 * and the callback, and tells whether start() can be called directly or the player must first
 * prepare asynchronously, with onPrepared starting playback.
 */
package com.melvarel.sdk;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Service which handles media playback
 *
 */
public class SMMediaPlayerService extends Service {

   public static final String STOP_SERVICE = "StopService";
   public static final String PAUSE = "Pause";
   public static final String PLAY = "Play";
   public static final String STOP = "Stop";

   private SMNotificationManager smNotificationManager;

   MediaSessionCompat mediaSession;
   MediaPlayer mediaPlayer;
   String dataSource;
   /**
    * True only between onPrepared and the next stop, reset, completion or new player; while false,
    * a play request prepares again from dataSource instead of calling start().
    */
   boolean isPrepared = false;

   NotificationMessage notificationMessage;

   MediaPlayer createMediaPlayer()
   {
      return new MediaPlayer();
   }

   MediaSessionCompat createMediaSession()
   {
      return new MediaSessionCompat(getApplicationContext(), "MelvarelMediaPlayerSession");
   }

   SMNotificationManager getNotificationManager()
   {
      if (smNotificationManager == null)
      {
         smNotificationManager = new SMNotificationManager(getApplicationContext());
      }
      return smNotificationManager;
   }

   /**
    * Builds a fresh player with all three listeners attached; the error listener also calls it to
    * replace a dead player, so the listeners must be set here and not in onCreate.
    */
   void initMediaPlayer()
   {
      mediaPlayer = createMediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

      mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
      {
         @Override
         public boolean onError(MediaPlayer mediaPlayer, int i, int i1)
         {
            boolean errorHandled = false;

            String errorMessage = "Error while trying to play media: ";

            // The second int (i1) only adds a reason to the log text; the first (i) decides the
            // handling below.
            switch (i1)
            {
               case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                  errorMessage += "File format not supported. ";
                  break;
               case MediaPlayer.MEDIA_ERROR_IO:
                  errorMessage += "File or network error. ";
                  break;
               case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                  errorMessage += "Time out. ";
                  break;
               case MediaPlayer.MEDIA_ERROR_MALFORMED:
                  errorMessage += "File corrupted. ";
                  break;
            }

            switch (i)
            {
               // A dead server leaves the player unusable, so the old one is released and
               // initMediaPlayer puts a new one in the field and clears isPrepared. The next play
               // then prepares again from the kept dataSource.
               case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                  errorHandled = true;
                  // After receiving this error the media player must be resetted
                  SMMediaPlayerService.this.mediaPlayer.release();
                  // Instantiate a new one to be ready to work again
                  initMediaPlayer();

                  errorMessage = "MediaPlayer died, a new one has been instantiated";
                  break;
               case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                  errorMessage += "Unknown error";
                  break;
               default:
                  break;
            }
            SMLog.d("SM_SDK", errorMessage);
            // Returning false for every other error makes MediaPlayer call the completion
            // listener, which stops and resets the player.
            return errorHandled;
         }
      });
      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
      {
         @Override
         public void onPrepared(MediaPlayer mediaPlayer)
         {
            isPrepared = true;
            mediaPlayer.start();
         }
      });
      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
      {
         @Override
         public void onCompletion(MediaPlayer mediaPlayer)
         {
            // Resetting the MediaPlayer. After this, calling MediaPlayer.start() won't work.
            // Need to prepare the MediaPlayer again
            SMMediaPlayerService.this.mediaPlayer.stop();
            // reset() returns the player to the idle state, the only state in which setDataSource
            // is accepted, so prepareMediaPlayer can run again on the next play.
            SMMediaPlayerService.this.mediaPlayer.reset();

            isPrepared = false;
         }
      });
      isPrepared = false;
   }

   void prepareMediaPlayer()
   {
      // Runs only from onPlay while isPrepared is false. Any exception, such as a bad URL or a
      // wrong player state, is only logged, so playback does not start and isPrepared stays false.
      try
      {
         mediaPlayer.setDataSource(dataSource);
         mediaPlayer.prepareAsync();
      }
      catch (Exception e)
      {
         SMLog.e("SM_SDK", "Error while setting media player data source", e);
      }
   }

   @Override
   public IBinder onBind(Intent intent)
   {
      return null;
   }

   @Override
   public void onCreate()
   {
      SMLog.i("SM_SDK", "SMMediaPlayerService is starting");

      initMediaPlayer();

      /* Create a new MediaSession */
      mediaSession = createMediaSession();
      mediaSession.setActive(true);
   }

   @Override
   public void onDestroy()
   {
      if (mediaPlayer != null)
      {
         mediaPlayer.release();
      }

      if (mediaSession != null)
      {
         mediaSession.release();
      }

      SMLog.i("SM_SDK", "SMMediaPlayerService is being destroyed");
   }

   @Override
   public int onStartCommand(final Intent intent, int flags, int startId)
   {
      if (intent != null)
      {
         String action = intent.getAction();
         final NotificationMessage message = parseMessage(intent.getExtras());

         // The first command only records its media URL; the player is still idle from
         // initMediaPlayer until a play prepares it.
         if (notificationMessage == null) {

            notificationMessage = message;
            dataSource = notificationMessage.mediaUrl;
         }
         else
         {
            // A different message id switches media only with an action other than StopService.
            // Example: while message A plays, a Play intent for B stops and resets the player and
            // then prepares B. A StopService intent for B leaves A loaded and playing.
            if (!message.id.equals(notificationMessage.id) && action != null && !action.equals(STOP_SERVICE)) {
               mediaPlayer.stop();
               mediaPlayer.reset();
               isPrepared = false;

               notificationMessage = message;
               dataSource = notificationMessage.mediaUrl;
            }
         }

         // The callback is replaced on every command so its notification updates use the latest
         // intent's extras. It must be set before the transport control below, which is delivered
         // to it.
         mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPause() {
               super.onPause();

               SMLog.i("SM_SDK", "SMMediaPlayerService - Pause media");

               mediaPlayer.pause();

               getNotificationManager().showMediaNotification(notificationMessage, intent.getExtras(), mediaSession.getSessionToken(), PAUSE);
            }

            @Override
            public void onPlay() {
               super.onPlay();

               SMLog.i("SM_SDK", "SMMediaPlayerService - Play media");

               // After a stop, completion or media switch the player prepares asynchronously and
               // onPrepared starts it; after a pause the prepared player just resumes.
               if (!isPrepared)
               {
                  prepareMediaPlayer();
               }
               else
               {
                  mediaPlayer.start();
               }

               getNotificationManager().showMediaNotification(notificationMessage, intent.getExtras(), mediaSession.getSessionToken(), PLAY);
            }

            @Override
            public void onStop() {
               super.onStop();

               SMLog.i("SM_SDK", "SMMediaPlayerService - Stop media");

               mediaPlayer.stop();
               mediaPlayer.reset();

               isPrepared = false;

               getNotificationManager().showMediaNotification(notificationMessage, intent.getExtras(), mediaSession.getSessionToken(), STOP);
            }
         });

         if (action != null) {
            switch (action) {
               case PLAY:
                  mediaSession.getController().getTransportControls().play();
                  break;
               case PAUSE:
                  mediaSession.getController().getTransportControls().pause();
                  break;
               case STOP:
                  mediaSession.getController().getTransportControls().stop();
                  break;
               case STOP_SERVICE:
                  // Only stop the service if no message is loaded
                  // or if the request concerns the message currently loaded
                  if (notificationMessage == null || notificationMessage.id.equals(message.id))
                  {
                     stopSelf();
                  }
                  break;
            }
         }
      }
      // START_STICKY lets the system recreate the service after it is killed, possibly with a null
      // intent, which the check above ignores.
      return START_STICKY;
   }

   NotificationMessage parseMessage(Bundle bundle)
   {
      return new NotificationMessage(bundle);
   }
}
