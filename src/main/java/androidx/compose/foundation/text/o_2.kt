/*
 * Adapts a single class to many callback interfaces, each method casting owner and arg to what
 * that callback needs and, where several behaviours share a method, choosing one by kind. The
 * store functions work on an open SQLiteDatabase: one drops and logs events that reached the retry
 * limit, another loads a batch of events across priorities and attaches their metadata. Other
 * methods forward player analytics events, run work on an executor tied to a completer, register
 * consent listeners, record invalid-payload drops, report task failures and bridge a Realm query
 * into a reactive emitter. Since kind picks the branch, an instance must be built with the kind
 * matching the method it serves.
 */
package androidx.compose.foundation.text

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.r0_2
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.drm.KeyRequestInfo
import callbacks.Callback
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.logic.ChallengeHandler
import com.galvitia.cgp.ui.activity.ConsentEventListener
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.urbanairship.Airship
import com.urbanairship.Autopilot
import app.data.realm.RealmDataSource
import datasource.RealmResultsListener
import datasource.RealmSubscriptionCleanup
import datatransport.Priority
import disposables.CancellableDisposable
import helpers.DisposableHelper
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.reactivex.internal.operators.observable.e_2
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmObjectSchema
import io.realm.RealmResults
import logging.DropReason
import persistence.MetadataEntry
import persistence.PersistedEvent
import persistence.SqliteEventStore
import persistence.StoreFunction
import reactive.Emitter
import reactive.OnSubscribe
import runtime.TransportContext
import scheduling.Uploader
import synchronization.CriticalSection
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class o_2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
) : ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, androidx.concurrent.futures.l_2<Any?>,
    RealmObjectSchema.Function, OnFailureListener,
    DidomiCallable, Callback, ViewIndexingTrigger.OnShakeListener,
    Airship.OnReadyCallback, FileDownloadTask.Callback,
    OnSubscribe<Any>, CriticalSection, StoreFunction {
    /**
     * Kind 26 cleans up over-retried events and returns null; any other kind loads a batch of
     * events with their metadata.
     */
    override fun apply(o1: Any?): Any? {
        when (kind) {
            26 -> {
                val handler = owner as SqliteEventStore
                val transportName = arg as String
                val db = o1 as SQLiteDatabase
                // The arg string is compiled and executed first as a statement, before the
                // counting query runs.
                db.compileStatement(transportName).execute()
                // Events with 16 or more attempts are counted per transport name so each drop can
                // be logged before the rows are removed.
                val cursor = db
                    .rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null,
                    )
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val name = cursor.getString(1)
                        // One drop record is written per transport name, carrying that name's row
                        // count.
                        handler.recordLogEventDropped(
                            count.toLong(),
                            DropReason.MAX_RETRIES_REACHED,
                            name,
                        )
                    }
                } finally {
                    cursor.close()
                }
                // Deleting after counting keeps the logged totals equal to the rows removed, since
                // both use the same threshold.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            else -> {
                val handler = owner as SqliteEventStore
                val bundle = arg as TransportContext
                val db = o1 as SQLiteDatabase
                // loadBatchSize caps the whole batch, not each priority, so later priorities only
                // get what the first load left.
                val maxBlobSizePerUpload = handler.config.loadBatchSize
                val hits = handler.loadEvents(db, bundle, maxBlobSizePerUpload)
                val priorities = Priority.values()

                // Fill the remaining batch with events of the other priorities.
                for (priority in priorities) {
                    if (priority != bundle.priority) {
                        // For example, with a batch size of 100 and 70 events at the requested
                        // priority, the next priority may add up to 30.
                        val remainingSpace = maxBlobSizePerUpload - hits.size
                        if (remainingSpace <= 0) {
                            break
                        }
                        val newReq = bundle.withPriority(priority)
                        hits.addAll(handler.loadEvents(db, newReq, remainingSpace))
                    }
                }

                // Maps each event id to the set of metadata entries read for it.
                val ids = HashMap<Long, MutableSet<MetadataEntry>>()

                // Builds a where clause such as event_id IN (3,7,9), with a comma between ids but
                // none after the last.
                val rawIds = StringBuilder("event_id IN (")

                for (j in 0..<hits.size) {
                    val eventInfo = hits[j] as PersistedEvent
                    rawIds.append(eventInfo.id)
                    if (j < hits.size - 1) {
                        rawIds.append(',')
                    }
                }

                rawIds.append(')')

                val cursorMetadata = db.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    rawIds.toString(),
                    null,
                    null,
                    null,
                    null,
                )

                try {
                    while (cursorMetadata.moveToNext()) {
                        val id = cursorMetadata.getLong(0)
                        // The set for an id is created on first sight and reused for further rows
                        // of the same event.
                        val set = ids.getOrElse(id) {
                            val set = HashSet<MetadataEntry>()
                            ids.put(id, set)
                            set
                        }
                        set.add(
                            MetadataEntry(cursorMetadata.getString(1), cursorMetadata.getString(2)),
                        )
                    }
                } finally {
                    cursorMetadata.close()
                }

                val listIterator = hits.listIterator()

                while (listIterator.hasNext()) {
                    val event = listIterator.next() as PersistedEvent
                    val eventId = event.id
                    // Events without metadata rows stay in the list unchanged.
                    if (!ids.containsKey(eventId)) {
                        continue
                    }
                    // Every metadata name and value is added to a builder of the stored event, and
                    // the rebuilt event replaces the original in place through the iterator,
                    // keeping the batch order.
                    val transportContextBuilder = event.event.toBuilder()
                    for (metad in ids.get(eventId)!!) {
                        transportContextBuilder.b(metad.name, metad.value)
                    }
                    val transportName = event.transportContext
                    listIterator.set(
                        PersistedEvent(eventId, transportName, transportContextBuilder.c()),
                    )
                }

                return hits
            }
        }
    }

    /**
     * Each kind pairs one event time and one payload with a listener and forwards them to a
     * matching DefaultAnalyticsCollector call; kinds not listed, including 4, take the else branch
     * and need a CueGroup.
     */
    override fun invoke(o1: Any?) {
        when (kind) {
            1 -> {
                val listener = owner as AnalyticsListener.EventTime
                val param = arg as PlaybackParameters
                val pb = o1 as AnalyticsListener
                DefaultAnalyticsCollector.H(listener, param, pb)
            }
            2 -> {
                val event = owner as AnalyticsListener.EventTime
                val parameters = arg as TrackSelectionParameters
                val listener = o1 as AnalyticsListener
                DefaultAnalyticsCollector.a(event, parameters, listener)
            }
            3 -> {
                val event = owner as AnalyticsListener.EventTime
                val info = arg as Player.Commands
                val listener = o1 as AnalyticsListener
                DefaultAnalyticsCollector.c0(event, info, listener)
            }
            5 -> {
                val event = owner as AnalyticsListener.EventTime
                val attrs = arg as AudioAttributes
                val l = o1 as AnalyticsListener
                DefaultAnalyticsCollector.g(event, attrs, l)
            }
            6 -> {
                val event = owner as AnalyticsListener.EventTime
                val metaData = arg as Metadata
                val pb = o1 as AnalyticsListener
                DefaultAnalyticsCollector.D(event, metaData, pb)
            }
            7 -> {
                val met = owner as AnalyticsListener.EventTime
                val trackInfos = arg as Tracks
                val listener = o1 as AnalyticsListener
                DefaultAnalyticsCollector.w(met, trackInfos, listener)
            }
            8 -> {
                val event = owner as AnalyticsListener.EventTime
                val requestInfo = arg as KeyRequestInfo
                val dl = o1 as AnalyticsListener
                DefaultAnalyticsCollector.e0(event, requestInfo, dl)
            }
            9 -> {
                val event = owner as AnalyticsListener.EventTime
                val texts = arg as List<*>
                val listener = o1 as AnalyticsListener
                DefaultAnalyticsCollector.L(event, texts, listener)
            }
            10 -> {
                val event = owner as AnalyticsListener.EventTime
                val info = arg as DeviceInfo
                val al = o1 as AnalyticsListener
                DefaultAnalyticsCollector.z(event, info, al)
            }
            11 -> {
                val videoEvent = owner as AnalyticsListener.EventTime
                val size = arg as VideoSize
                val listener = o1 as AnalyticsListener
                DefaultAnalyticsCollector.p(videoEvent, size, listener)
            }
            else -> {
                val event = owner as AnalyticsListener.EventTime
                val cues = arg as CueGroup
                val l = o1 as AnalyticsListener
                DefaultAnalyticsCollector.j0(event, cues, l)
            }
        }
    }

    /**
     * Called after listeners were iterated; forwards the collector, the player, the listener and
     * the flag set to A.
     */
    override fun invoke(o1: Any?, set: FlagSet) {
        DefaultAnalyticsCollector.A(owner as DefaultAnalyticsCollector, arg as Player, o1 as AnalyticsListener, set)
    }

    /**
     * The field named by owner is set to arg on the dynamic object.
     */
    override fun apply(realmObject: DynamicRealmObject) {
        realmObject.set(owner as String, arg)
    }

    /**
     * Hands work to the executor while letting future cancellation reach it through a shared flag.
     */
    override fun a(completer: androidx.concurrent.futures.k_2<Any?>): Any? {
        val executor = owner as Executor
        val work = arg as Function0<*>
        // The flag is shared by the cancellation listener and the task, so cancelling the future
        // can be seen by the running work.
        val cancelled = AtomicBoolean(false)
        val cancellationListener = androidx.work.q_2(cancelled, 1)
        val listenerExecutor = androidx.work.l_2.INSTANCE
        val future = completer.c
        // The listener is attached only when the completer already holds a future; otherwise no
        // cancellation link is made.
        if (future != null) {
            future.addListener(cancellationListener, listenerExecutor)
        }
        executor.execute(androidx.work.r_2(cancelled, completer, work, 1))
        // The return value is Unit rather than the work's result, which reaches the caller through
        // the completer.
        return Unit
    }

    @Throws(DidomiNotReadyException::class)
    override fun call() {
        val didomi = owner as Didomi
        // Kind 16 registers a consent listener bound to the activity, kind 21 passes the string to
        // Didomi.a, and other kinds pass r0_2 to the lifecycle observer's b.
        when (kind) {
            16 -> {
                val activity = arg as MainActivity
                didomi.addEventListener(ConsentEventListener(activity))
            }
            21 -> Didomi.a(didomi, arg as String)
            else -> io.didomi.sdk.lifecycle.`DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1`.b(
                didomi,
                arg as r0_2,
            )
        }
    }

    /**
     * Kind 24 deletes the given events and any other kind records drop counts; both return null.
     */
    override fun execute(): Any? {
        when (kind) {
            24 -> {
                val uploader = owner as Uploader
                val eventIds = arg as Iterable<*>
                val eventStore = uploader.eventStore as SqliteEventStore
                // The delete runs only when at least one id is given, so no statement is built
                // from an empty list.
                if (eventIds.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + SqliteEventStore.toIdList(eventIds)
                    eventStore.getDatabase().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                val eCollector = owner as Uploader
                val failedEvents = arg as HashMap<*, *>
                // Each map entry is a transport name with its count of invalid events, and one
                // drop record is written per entry.
                for (entry in failedEvents.entries) {
                    val metricsStore = eCollector.metricsStore
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String
                    (metricsStore as SqliteEventStore).recordLogEventDropped(count, DropReason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    override fun onAirshipReady(airship: Airship) {
        Autopilot.a(owner as Autopilot, arg as Application, airship)
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.a(
            owner as ModelManager.TaskHandler,
            arg as Model,
            file,
        )
    }

    /**
     * A failed task is logged under the handler's tag and its message passed to p; stack traces
     * are printed in both branches.
     */
    override fun onFailure(e: Exception) {
        val tag = (owner as ChallengeHandler).TAG
        val handler = arg as androidx.core.view.c_2
        // For an ApiException the readable status code name is used as the message.
        if (e is ApiException) {
            val statusCode = e.getStatusCode()
            val errorMessage = "Error: ${CommonStatusCodes.getStatusCodeString(statusCode)}"
            AppLogger.logger?.let { CommonHelpers.logErrorMessage(tag, " : ", errorMessage, it) }

            handler.p(CommonStatusCodes.getStatusCodeString(statusCode))
        } else {
            val errorMessage = "Error: ${e.message}"
            AppLogger.logger?.let { CommonHelpers.logErrorMessage(tag, " : ", errorMessage, it) }

            // When the exception has no message nothing is passed to p, though the log line still
            // shows null.
            e.message?.let {
                handler.p(it)
            }
        }
        e.printStackTrace()
    }

    override fun onShake() {
        CodelessManager.b(owner as FetchedAppSettings, arg as String)
    }

    /**
     * Each subscriber gets its own Realm instance, which the cleanup disposable owns once it is
     * set on the emitter.
     */
    override fun subscribe(emitter: Emitter<Any>) {
        val dataSource = owner as RealmDataSource
        val query = arg as Function1<Any?, *>

        // Open a new Realm instance for this subscription
        val realm = Realm.getInstance(dataSource.realmConfiguration)

        try {
            // The query runs against the newly opened Realm, so its results belong to that
            // instance.
            val results = query.invoke(realm) as RealmResults<Any>

            // Create change listener
            val changeListener = RealmResultsListener(emitter as e_2<Any>, dataSource, realm)

            // Add listener for cleanup
            val ttt = RealmSubscriptionCleanup(results, changeListener, realm)
            // Setting the disposable before adding the listener means disposing the emitter always
            // goes through the cleanup.
            val disposable = CancellableDisposable(ttt)
            DisposableHelper.set(emitter as e_2<Any>, disposable)

            // Add the change listener
            if (results.isValid) {
                results.addChangeListener(changeListener)
            }

            // Emit initial results if loaded
            if (results.isLoaded) {
                // Results that are already loaded are emitted at once; otherwise the first
                // emission depends on the change listener.
                RealmDataSource.emitResults(emitter as e_2<Any>, realm, results)
            }
        } catch (e: Exception) {
            val message = "Error creating query: ${e.message}"
            AppLogger.logger?.error("RealmDataSource : $message")
            // On failure the Realm is closed here if still open, since no cleanup may have been
            // set.
            if (!realm.isClosed) {
                realm.close()
            }
            val createEmitter = emitter as e_2<Any>
            // The error is passed to the emitter only when c() returns false.
            if (!createEmitter.c()) {
                createEmitter.e(e)
            }
        }
    }
}
