package com.galvitia.cgp.data.logic

import android.content.Context
import com.galvitia.cgp.data.model.events.MarquageParams
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the event [eventName] with the params, its label (when there is one) and the id of the
 * item it concerns.
 */
class SendMarquageCoroutine(
        private val logic: MarquageEventLogicImpl,
        private val eventName: String,
        private val eventLabel: String?,
        private val id: String,
        private val params: MarquageParams,
        private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bundle = logic.toBundle(logic.buildParamMap(params))
        eventLabel?.let { bundle.putString("event_label", it) }
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
