/*
 * Schedules one local notification with WorkManager. The title and text go into the worker's input
 * data, and a one-time request runs NotificationService after the delay. The fixed unique name
 * with REPLACE keeps at most one such notification pending.
 */
package app.util2

import android.app.Activity
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.galvitia.cgp.ui.broadcast.NotificationService
import java.util.concurrent.TimeUnit

fun scheduleNotification(activity: Activity, title: String, message: String,time : Long,alarmOption:Boolean) {
    // Nothing is scheduled for a blank message, a delay of zero or less, or a turned-off alarm
    // option; a blank title still passes.
    if (message.isBlank() || time <=0 || !alarmOption){
        return
    }
    // Créer les données de la notification
    val values = LinkedHashMap<String, Any?>()
    values["param-title-notification"] = title
    values["param-content-notification"] = message
    val data = Data(values)
    Data.toByteArrayInternal(data)

    // Créer une requête de travail unique, exécutée après 'time' ms
    val builder = OneTimeWorkRequest.Builder(NotificationService::class.java)
    // The delay counts from enqueueing, so 60000 runs the worker no sooner than a minute later.
    builder.setInitialDelay(time, TimeUnit.MILLISECONDS)
    builder.setInputData(data)
    val workRequest = builder.build()

    // Planifier le travail unique en remplaçant celui déjà existant
    val workManager = WorkManager.getInstance(activity)
    val requests = listOf(workRequest)
    if (requests.isEmpty()) {
        throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
    }
    workManager.beginUniqueWork("notification_work", ExistingWorkPolicy.REPLACE, requests).enqueue()
}
