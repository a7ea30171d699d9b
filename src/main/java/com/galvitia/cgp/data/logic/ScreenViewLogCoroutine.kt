/*
 * Suspend function object that logs a screen view: the logic builds a parameter map and turns it
 * into a Bundle, which is logged as SCREEN_VIEW on the FirebaseAnalytics instance passed in, not
 * one fetched from a Context.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.events.MarquageParams
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

class ScreenViewLogCoroutine(
        private val logic: MarquageEventLogicImpl,
        private val params: MarquageParams,
        private val firebaseInstance: FirebaseAnalytics
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paramsMap = logic.buildParamMap(params)
        val bundle = logic.toBundle(paramsMap)
        firebaseInstance.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
