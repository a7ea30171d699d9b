// Stand-in for io.didomi.sdk.EventsRepository, the consent SDK's dispatcher of events to the app's
// listeners (vendor SDK, not served by any registry): each event reaches every registered listener,
// on the main thread, through the listener method of its kind.
package io.didomi.sdk

import android.os.Handler
import android.os.Looper
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.DcsSignatureErrorEvent
import io.didomi.sdk.events.DcsSignatureReadyEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.Event
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.events.SyncReadyEvent
import io.didomi.sdk.models.UserStatus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class EventsRepository {
    private val listeners = CopyOnWriteArrayList<EventListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The user status after the last consent change. */
    var lastStatus: UserStatus? = null
        private set

    fun addEventListener(listener: EventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    /** Sends the event to the listeners: at once on the main thread, else posted to it. */
    fun triggerEvent(event: Event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listeners.forEach { dispatch(it, event) }
        } else {
            mainHandler.post { listeners.forEach { dispatch(it, event) } }
        }
    }

    fun post(event: Event) = triggerEvent(event)

    fun track(event: Event) = triggerEvent(event)

    fun saveStatus(status: UserStatus) {
        lastStatus = status
    }

    private fun dispatch(listener: EventListener, event: Event) {
        when (event) {
            is ReadyEvent -> listener.ready(event)
            is ConsentChangedEvent -> listener.consentChanged(event)
            is ErrorEvent -> listener.error(event)
            is NoticeClickPrivacyPolicyEvent -> listener.noticeClickPrivacyPolicy(event)
            is PreferencesClickAgreeToAllVendorsEvent -> listener.preferencesClickAgreeToAllVendors(event)
            is PreferencesClickDisagreeToAllVendorsEvent -> listener.preferencesClickDisagreeToAllVendors(event)
            is PreferencesClickVendorAgreeEvent -> listener.preferencesClickVendorAgree(event)
            is PreferencesClickVendorDisagreeEvent -> listener.preferencesClickVendorDisagree(event)
            is PreferencesClickVendorSaveChoicesEvent -> listener.preferencesClickVendorSaveChoices(event)
            is PreferencesClickViewVendorsEvent -> listener.preferencesClickViewVendors(event)
            is SyncReadyEvent -> listener.syncReady(event)
            is SyncDoneEvent -> listener.syncDone(event)
            is SyncErrorEvent -> listener.syncError(event)
            is DcsSignatureReadyEvent -> listener.dcsSignatureReady(event)
            is DcsSignatureErrorEvent -> listener.dcsSignatureError(event)
        }
    }

    companion object {
        /** Set while the app initializes the SDK and wants the ready event before initialize returns. */
        val shouldCaptureReadyEventSynchronously = AtomicBoolean(false)
    }
}
