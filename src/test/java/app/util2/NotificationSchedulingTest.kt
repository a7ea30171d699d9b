/*
 * Calls scheduleNotification against the WorkManager of a Robolectric activity and counts the
 * enqueued work under the unique name notification_work. A second test starts
 * SMNotificationListenableWorker with WorkerParameters built by hand on a direct executor. The
 * last two tests check library behaviour: how Kotlin's typeOf converts to a Java type, and how
 * ByteString escapes control bytes.
 */
package app.util2

import android.app.Activity
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.melvarel.sdk.SMNotificationListenableWorker
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The show reminder: one unique work for NotificationService (WorkManager started by
 * CPGApplication), none without a text, a delay or the alarm option; a push's work ends even
 * without a message id. Also the type and byte helpers of app.util2.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSchedulingTest {
    @Test
    fun aReminderIsScheduledOnceAndOnlyWhenComplete() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val workManager = WorkManager.getInstance(activity)
        // Only ENQUEUED infos count, so work under the same unique name that has finished or been
        // cancelled is ignored.
        fun pending() = workManager.getWorkInfosForUniqueWork("notification_work").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }

        // A blank text, a zero delay, and the alarm option set to false each schedule nothing.
        scheduleNotification(activity, "Orbit Nine", " ", 3_600_000L, true)
        scheduleNotification(activity, "Orbit Nine", "Starts now", 0L, true)
        scheduleNotification(activity, "Orbit Nine", "Starts in one hour", 3_600_000L, false)
        assertTrue(pending().isEmpty())

        // Two complete calls still leave a single pending work under the unique name, not two.
        scheduleNotification(activity, "Orbit Nine", "Starts in one hour", 3_600_000L, true)
        scheduleNotification(activity, "Paper Kites", "Starts in two hours", 7_200_000L, true)
        val reminders = pending()
        assertEquals(1, reminders.size)
        // The pending work carries the NotificationService class name among its tags.
        assertTrue(reminders.single().tags.contains("com.galvitia.cgp.ui.broadcast.NotificationService"))
    }

    @Test
    fun aPushWorkWithoutAMessageIdStillEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Runs each task on the calling thread, so the worker's work completes within startWork.
        val direct = Executor { it.run() }
        // The input data has a title and no message id; the two updater lambdas return futures
        // that are never set.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("title", "Orbit Nine").build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )
        val work = SMNotificationListenableWorker(activity, params).startWork()
        // The future must complete within one second with a success result, even though the
        // message id is missing.
        assertEquals(ListenableWorker.Result.success(), work.get(1, TimeUnit.SECONDS))
    }

    @Test
    fun anArrayOfListsKeepsItsElementType() {
        // The element type List<String> is kept in the Java type name of the array.
        assertEquals("java.util.List<java.lang.String>[]", typeOf<Array<List<String>>>().toJavaType(false).typeName)
        // Array<in T> is Array<Any?>: its plain class
        assertTrue(typeOf<Array<in List<String>>>().toJavaType(false) is Class<*>)
    }

    @Test
    fun controlBytesAreEscapedNotDropped() {
        // Tab and newline come back as backslash escapes rather than being removed.
        assertEquals("a\\tb\\n", ByteString.copyFromUtf8("a\tb\n").escapeBytes())
    }
}
