/*
 * Suspend function object that logs one Firebase Analytics event: it has the logic build a
 * parameter map from params, turns that map into a Bundle, then logs it under the event name. The
 * scope argument goes unused.
 */
package com.galvitia.cgp.data.logic

import android.content.Context
import com.galvitia.cgp.data.model.events.MarquageParams
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

class MarquageEventLogCoroutine constructor(
        private val logic: MarquageEventLogicImpl,
        private val params: MarquageParams,
        private val context: Context,
        private val event: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paramsMap = logic.buildParamMap(params)
        val bundle = logic.toBundle(paramsMap)

        FirebaseAnalytics.getInstance(context).logEvent(this.event, bundle)
    }
}
