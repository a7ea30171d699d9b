/*
 * Packs a choice of single-argument function into one class: kind picks the branch, first and
 * second are values captured at construction, and the argument given to invoke is the third input.
 * Kinds 0 to 6 do app work on deep links, dates, shows and cinemas, while kinds 7 to 28 and every
 * other kind pass first, second and value, in that order, to a library static method and return
 * its result unchanged. Each branch casts its inputs unchecked, so a kind paired with the wrong
 * argument types throws ClassCastException when invoked, or later on use for generic list element
 * types.
 */
package com.galvitia.cgp.ui.activity

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.DateVersion
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.events.OnOpenAfterConnexionEvent
import com.galvitia.cgp.viewmodel.BaseCommonViewModel
import com.galvitia.cgp.viewmodel.FilmsViewModel
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import com.urbanairship.Airship
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.PreferenceData
import com.urbanairship.PreferenceDataDao_Impl
import com.urbanairship.analytics.data.EventDao_Impl
import com.urbanairship.analytics.data.EventEntity
import com.urbanairship.android.layout.display.DisplayArgs
import com.urbanairship.android.layout.environment.LayoutState
import com.urbanairship.android.layout.environment.State
import com.urbanairship.android.layout.environment.ThomasForm
import com.urbanairship.android.layout.model.PageRequest
import com.urbanairship.android.layout.reporting.ThomasFormField
import com.urbanairship.android.layout.scenecontroller.PagerController
import com.urbanairship.android.layout.ui.EmbeddedLayout
import com.urbanairship.automation.compose.AirshipEmbeddedViewKt
import com.urbanairship.automation.limits.storage.FrequencyLimitDao_Impl
import com.urbanairship.automation.limits.storage.OccurrenceEntity
import com.urbanairship.automation.storage.AutomationDao_Impl
import com.urbanairship.automation.storage.ScheduleEntity
import com.urbanairship.cache.CacheDao_Impl
import com.urbanairship.cache.CacheEntity
import com.urbanairship.contacts.ContactChannel
import com.urbanairship.contacts.ContactChannelMutation
import com.urbanairship.contacts.ContactChannelsProvider
import com.urbanairship.iam.adapter.InAppMessageDisplayListener
import com.urbanairship.iam.info.InAppMessageButtonInfo
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageDao_Impl
import com.urbanairship.messagecenter.MessageEntity
import com.urbanairship.messagecenter.compose.ui.MessageCenterListScreenKt
import com.urbanairship.messagecenter.compose.ui.MessageCenterListState
import com.urbanairship.messagecenter.compose.ui.MessageCenterMessageScreenKt
import com.urbanairship.messagecenter.compose.ui.MessageCenterScreenKt
import com.urbanairship.messagecenter.compose.ui.widget.MessageListItemKt
import database.DatabaseConnection
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.util2.AppUtils

/** Single-argument callback that forwards to the handler selected by [kind]. */
class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    /**
     * The result type depends on the kind: Unit for kind 0, a String for kind 1, a Boolean for
     * kinds 2 and 6, and a sorted list for kind 5, so callers must know which kind they built. Any
     * kind not matched by a number below, including negative values, lands in the final branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val activity = first as MainActivity
            val event = value as OnOpenAfterConnexionEvent
            activity.handleDeepLinkCommand(second, event.key)
            Unit
        }
        // Appends a space and the version to the formatted date, so version 3 gives the date text
        // followed by " 3"; when version is null, a lone trailing space is appended instead.
        1 -> "${AppUtils.formatDisplayDate(first as Context, AppUtils.parseDashedDate((value as DateVersion).date), second as String, "dd MMMM yyyy")}${value.version?.let { " $it" } ?: " "}"
        // Adds to the captured list only the shows whose tags contain second, leaving existing
        // entries in place; it returns addAll's Boolean, which is false when no show matches or
        // value is empty.
        2 -> (first as ArrayList<Show>).addAll((value as List<Show>).filter { it.tags.contains(second as String) })
        // Wraps the single category in a one-element list to reuse the multi-category method on
        // the film view model; kind 4 does the same on the account view model.
        3 -> (first as FilmsViewModel).getShowOfCategoryWithOrder2(listOf(second as String), value as List<Show>)
        4 -> (first as MyAccountViewModel).getShowOfCategoryWithOrder2(listOf(second as String), value as List<Show>)
        // Keeps cinemas whose id is listed in the techno's cinemas, then sorts by name when the
        // view model reports no geolocation, otherwise by ascending distance; sortedBy is stable,
        // so equal keys keep their input order.
        5 -> (value as List<Cinema>).filter { (second as Techno).cinemas.contains(it.id) }
            .let { cinemas -> if ((first as TechnoDetailViewModel).isNotGeolocated()) cinemas.sortedBy { it.name } else cinemas.sortedBy { it.distance } }
        6 -> {
            // Compares value and second after mapping both through the same captured function,
            // which therefore runs twice per call; with a selector that returns an id, two objects
            // with equal ids compare true.
            val function = first as (Any?) -> Any?
            function.invoke(value) == function.invoke(second)
        }
        7 -> Airship.b(first as Application, second as (Any?) -> Any?, value as AirshipConfigOptions)
        8 -> PreferenceDataDao_Impl.e(first as PreferenceDataDao_Impl, second as PreferenceData, value as DatabaseConnection)
        9 -> EventDao_Impl.d(first as EventDao_Impl, second as Array<EventEntity>, value as DatabaseConnection)
        10 -> EventDao_Impl.b(first as EventDao_Impl, second as EventEntity, value as DatabaseConnection)
        11 -> LayoutState.c(first as String, second as LayoutState.StateMutation, value as State.Layout)
        12 -> ThomasForm.g(first as ThomasFormField, second as () -> Any?, value as State.Form)
        13 -> ThomasForm.b(first as Boolean?, second as Boolean?, value as State.Form)
        14 -> PagerController.a(first as PageRequest, second as Ref.BooleanRef, value as State.Pager)
        15 -> AirshipEmbeddedViewKt.c(first as String, second as EmbeddedLayout, value as FrameLayout)
        16 -> FrequencyLimitDao_Impl.i(first as FrequencyLimitDao_Impl, second as OccurrenceEntity, value as DatabaseConnection)
        17 -> AutomationDao_Impl.a(first as AutomationDao_Impl, second as Collection<*>, value as DatabaseConnection)
        18 -> AutomationDao_Impl.b(first as AutomationDao_Impl, second as ScheduleEntity, value as DatabaseConnection)
        // Here the String comes first and the DAO second, unlike the DAO-first kinds around it;
        // each cast order has to match the parameter order of the method it feeds.
        19 -> CacheDao_Impl.c(first as String, second as CacheDao_Impl, value as DatabaseConnection)
        20 -> CacheDao_Impl.a(first as CacheDao_Impl, second as CacheEntity, value as DatabaseConnection)
        21 -> ContactChannelsProvider.b(first as ContactChannelsProvider, second as ContactChannelMutation.Disassociated, value as ContactChannel)
        22 -> InAppMessageDisplayListener.d(first as InAppMessageDisplayListener, second as InAppMessageButtonInfo, value as Continuation<*>)
        23 -> MessageDao_Impl.N(first as MessageDao_Impl, second as MessageEntity, value as DatabaseConnection)
        24 -> MessageDao_Impl.A(first as MessageDao_Impl, second as List<String>, value as DatabaseConnection)
        25 -> MessageDao_Impl.D(first as MessageDao_Impl, second as Set<String>, value as DatabaseConnection)
        26 -> MessageCenterListScreenKt.D(first as MessageCenterListState, second as (Any?) -> Any?, value as Message)
        27 -> MessageCenterMessageScreenKt.r(first as DisplayArgs, second as Message, value as Context)
        28 -> MessageCenterScreenKt.a(first as CoroutineScope, second, value as Message)
        else -> MessageListItemKt.j(first as (Any?) -> Any?, second as Message, value as Boolean?)
    }
}
