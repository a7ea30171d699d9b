/*
 * Adapts one stored target object to four callback interfaces, so a single class can act as
 * consumer, mapping function, predicate or permission-result callback. accept and apply use
 * caseIndex to choose the type the target is cast to before invoking it with the incoming value.
 * test always treats the target as a ResultMapper, and onLocationPermissionResult always treats it
 * as MainActivity, which it uses to save the location choice and then either start the around-me
 * flow or publish a refusal event.
 */
package com.galvitia.cgp.data.remote

import android.Manifest
import androidx.lifecycle.lifecycleScope
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.repository.ResultMapper
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.activity.MainActivityCallback
import com.galvitia.cgp.utils.rx.RxBus
import kotlinx.coroutines.launch
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import reactive.ReactiveConsumer
import reactive.ReactiveFunction
import reactive.ReactivePredicate
import results.ResultCallback

/** Forwards callbacks to [target]; [caseIndex] selects the target's type and call. */
class DispatchingHandler(
    val target: Any,
    val caseIndex: Int
) : ReactiveConsumer<Any?>, ReactiveFunction<Any, Any>, ReactivePredicate<Any>, ResultCallback {
    /**
     * The target's return value is discarded. An index with no branch here, such as 19, falls to
     * the else branch and is cast to ResultMapper, so caseIndex must match the target's real type
     * or the cast throws ClassCastException.
     */
    override fun accept(p1: Any?) { //Consumer
        when(caseIndex) {
            0 -> (target as (Any?) -> Any?)(p1)
            1 -> (target as ResponseMapper)(p1)
            4 -> (target as ResponseMapper)(p1)
            5 -> (target as ResponseMapper)(p1)
            7 -> (target as (Any?) -> Any?)(p1)
            8 -> (target as ResponseMapper)(p1)
            18 -> (target as (Any?) -> Any?)(p1)
            20 -> (target as MainActivityCallback)(p1)
            21 -> (target as ResultMapper)(p1)
            22 -> (target as MainActivityCallback)(p1)
            23 -> (target as MainActivityCallback)(p1)
            24 -> (target as MainActivityCallback)(p1)
            25 -> (target as MainActivityCallback)(p1)
            26 -> (target as MainActivityCallback)(p1)
            27 -> (target as MainActivityCallback)(p1)
            else -> (target as ResultMapper)(p1)
        }
    }

    /**
     * Returns whatever the target produces. As in accept, an index with no branch here, such as
     * 17, is cast to ResultMapper.
     */
    override fun apply(p1: Any): Any { //Function
        return when (caseIndex) {
            2 -> (target as AdvantageViewHolder)(p1)
            3 -> (target as AdvantageViewHolder)(p1)
            6 -> (target as AdvantageViewHolder)(p1)
            9 -> (target as ResultMapper)(p1)
            10 -> (target as (Any?) -> Any)(p1)
            11 -> (target as (Any?) -> Any)(p1)
            12 -> (target as (Any?) -> Any)(p1)
            13 -> (target as ResultMapper)(p1)
            14 -> (target as ResultMapper)(p1)
            15 -> (target as ResultMapper)(p1)
            16 -> (target as ResultMapper)(p1)
            else -> (target as ResultMapper)(p1)
        }
    }

    /**
     * caseIndex is ignored here, and the target's result must itself be a Boolean or the cast
     * throws.
     */
    override fun test(p1: Any): Boolean { //Predicate
        return (target as ResultMapper)(p1) as Boolean
    }

    /**
     * p1 must be a map from permission name to grant flag. A missing key reads as null and counts
     * as refused, because only an exact true passes.
     */
    override fun onLocationPermissionResult(p1: Any?) {
        (p1 as Map<*, *>)[Manifest.permission.ACCESS_FINE_LOCATION].also {
            val isFineLocation = it == true
            val isCoarseLocation = p1[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            // Either grant is enough, e.g. fine false with coarse true takes this branch.
            if (isFineLocation || isCoarseLocation) {
                (target as MainActivity).also {
                    val preferencesHelper = it.getViewModel().preferencesHelper as CPGPreferencesHelper
                    val editor = preferencesHelper.mPrefs.edit()
                    editor.putBoolean(preferencesHelper.acceptLocationKey, true)
                    editor.apply()
                    // Once the flag is stored as true, the view model forces the around-me flow
                    // and launchAroundMe runs in the activity's lifecycle scope, so it is
                    // cancelled if the activity is destroyed.
                    it.getViewModel().forceAroundMe(it.applicationContext)
                    it.lifecycleScope.launch { it.launchAroundMe() }
                }
            } else {
                (target as MainActivity).also {
                    val preferencesHelper = it.getViewModel().preferencesHelper as CPGPreferencesHelper
                    val editor = preferencesHelper.mPrefs.edit()
                    editor.putBoolean(preferencesHelper.acceptLocationKey, false)
                    editor.apply()
                    // The refusal is stored as false and also broadcast, so bus subscribers can
                    // carry on without a location.
                    RxBus.publisher.onNext(
                        OnGetLocationEvent(false)
                    )
                }
            }
        }
    }
}
