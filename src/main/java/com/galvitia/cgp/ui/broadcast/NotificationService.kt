/*
 * A WorkManager task that posts one high-importance notification from the title and content in its
 * input data. Tapping it opens MainActivity in a fresh task through an immutable pending intent,
 * and the notification then dismisses itself. The channel is created on each run before notifying,
 * and creating an existing channel id again keeps the user's settings for it.
 */
package com.galvitia.cgp.ui.broadcast

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galvitia.cgp.ui.activity.MainActivity
import net.cytenix.Pathe2.R

class NotificationService(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val channelId = "com.galvitia.cgp.CHANNEL_ID"
    private val channelName = "Notification_cgp"
    /**
     * Because this id is fixed, each new notification replaces one from an earlier run that is
     * still shown.
     */
    private val notifyId = 1007
    /**
     * With this fixed request code and an equal intent, the system hands back the same
     * PendingIntent on every run.
     */
    private val requestCode = 1008

    override fun doWork(): Result {

        // A missing key yields an empty string, so the notification still posts, just with blank
        // text.
        val title = inputData.getString("param-title-notification") ?: ""
        val content = inputData.getString("param-content-notification") ?: ""

        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK wipes any existing task, so MainActivity starts as
            // its only activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val pendingIntent = PendingIntent
            .getActivity(
                applicationContext,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

        val notificationManager = applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)

        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, channelId).apply {
                setContentIntent(pendingIntent)
                setSmallIcon(R.mipmap.ic_launcher_cgp)
                setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_cgp))

                setAutoCancel(true)
                setContentTitle(title)
                // The collapsed view shows the content on one line, and BigTextStyle shows all of
                // it when expanded.
                setStyle(NotificationCompat.BigTextStyle().bigText(content))
                setContentText(content)
            }

        notificationManager.notify(notifyId, notificationBuilder.build())

        return Result.success()

    }
}
