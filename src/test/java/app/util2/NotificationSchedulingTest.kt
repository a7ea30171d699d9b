package app.util2

import android.app.Activity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The show reminder: one unique work for NotificationService (WorkManager started by
 * CPGApplication), none without a text, a delay or the alarm option.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSchedulingTest {
    @Test
    fun aReminderIsScheduledOnceAndOnlyWhenComplete() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val workManager = WorkManager.getInstance(activity)
        fun pending() = workManager.getWorkInfosForUniqueWork("notification_work").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }

        scheduleNotification(activity, "Orbit Nine", " ", 3_600_000L, true)
        scheduleNotification(activity, "Orbit Nine", "Starts now", 0L, true)
        scheduleNotification(activity, "Orbit Nine", "Starts in one hour", 3_600_000L, false)
        assertTrue(pending().isEmpty())

        scheduleNotification(activity, "Orbit Nine", "Starts in one hour", 3_600_000L, true)
        scheduleNotification(activity, "Paper Kites", "Starts in two hours", 7_200_000L, true)
        val reminders = pending()
        assertEquals(1, reminders.size)
        assertTrue(reminders.single().tags.contains("com.galvitia.cgp.ui.broadcast.NotificationService"))
    }
}
