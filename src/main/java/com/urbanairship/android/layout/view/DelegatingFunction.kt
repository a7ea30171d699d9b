/*
 * A one-argument function object whose body is chosen by kind. Kinds 0 through 15 pass the
 * captured target and the argument to a static helper on another class and return its result. Kind
 * 16 calls a method on the target and ignores the argument. Kind 22 looks up the shows of a
 * cinema. Every other kind, including the default, treats the argument as an open Realm and writes
 * the target into it. Both fields are fixed at construction, and callers must pair each kind with
 * matching target and argument types, because every branch casts both values.
 */
package com.urbanairship.android.layout.view

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.animation.t
import androidx.compose.animation.t0_2
import bd.q_2
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaDetail
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingShowDetails
import com.galvitia.cgp.data.model.db.HistorySearch
import com.galvitia.cgp.data.model.db.Settings
import com.galvitia.cgp.data.model.db.ShowCinemas
import com.galvitia.cgp.data.model.db.SingleCinemaMode
import com.galvitia.cgp.data.model.db.TechnoShows
import com.galvitia.cgp.data.model.db.scan.ScanInfo
import com.galvitia.cgp.data.model.db.tunnel.NotificationMessage
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.urbanairship.Predicate
import com.urbanairship.android.layout.gestures.PagerGestureEvent
import com.urbanairship.automation.compose.AirshipEmbeddedViewKt
import com.urbanairship.automation.engine.AutomationScheduleData
import com.urbanairship.automation.storage.AutomationDao_Impl
import com.urbanairship.channel.ChannelBatchUpdateManager
import com.urbanairship.iam.adapter.DisplayResult
import com.urbanairship.iam.adapter.banner.BannerDisplayDelegate
import com.urbanairship.iam.adapter.fullscreen.FullscreenDisplayDelegate
import com.urbanairship.iam.adapter.html.HtmlDisplayDelegate
import com.urbanairship.iam.adapter.layout.AirshipLayoutDisplayDelegate
import com.urbanairship.iam.adapter.modal.ModalDisplayDelegate
import com.urbanairship.iam.analytics.MessageDisplayHistory
import com.urbanairship.iam.analytics.MessageDisplayHistoryStore
import com.urbanairship.messagecenter.compose.ui.widget.MessageCenterWebViewKt
import com.urbanairship.messagecenter.ui.view.MessageListViewModel
import com.urbanairship.messagecenter.ui.widget.MessageWebView
import com.urbanairship.meteredusage.EventsDao_Impl
import com.urbanairship.push.NotificationProxyReceiver
import datasource.LocalDataSource
import io.realm.Realm

/**
 * One-argument function whose behaviour is selected by [kind]; [target] is the value
 * captured by the selected body.
 */
class DelegatingFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    // The second argument is not kept; this form always selects kind 16.
    constructor(owner: fe.c_2?, source: fe.b_2?) : this(owner, 16)

    /**
     * Casts to nullable types let null through to the helper, but casts to non-null types such as
     * Realm, Cinema or LocalDataSource fail on null. A value of the wrong type for the chosen kind
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> LabelView.d(target as LabelView?, p1 as String?)
            1 -> PagerView.b(target as PagerView?, p1 as PagerGestureEvent?)
            2 -> TextInputView.b(target as TextInputView?, p1 as String?)
            3 -> AirshipEmbeddedViewKt.i(target as t0_2?, p1 as t?)
            4 -> AutomationDao_Impl.c(target as AutomationDao_Impl?, p1 as l4.a_2?)
            5 -> ChannelBatchUpdateManager.a(target as ChannelBatchUpdateManager?, p1 as String?)
            6 -> BannerDisplayDelegate.a(target as BannerDisplayDelegate?, p1 as DisplayResult?)
            7 -> FullscreenDisplayDelegate.a(target as FullscreenDisplayDelegate?, p1 as DisplayResult?)
            8 -> HtmlDisplayDelegate.a(target as HtmlDisplayDelegate?, p1 as DisplayResult?)
            9 -> AirshipLayoutDisplayDelegate.c(target as AirshipLayoutDisplayDelegate?, p1 as DisplayResult?)
            10 -> ModalDisplayDelegate.a(target as ModalDisplayDelegate?, p1 as DisplayResult?)
            11 -> MessageDisplayHistoryStore.a(target as MessageDisplayHistory?, p1 as AutomationScheduleData?)
            12 -> MessageCenterWebViewKt.a(target as MessageWebView?, p1 as Context?)
            13 -> MessageListViewModel.Companion.a(target as Predicate<*>?, p1 as u3.c_2?)
            14 -> EventsDao_Impl.c(target as EventsDao_Impl?, p1 as l4.a_2?)
            15 -> NotificationProxyReceiver.c(target as BroadcastReceiver.PendingResult?, p1 as ad.p_2?)
            // The argument is ignored, and the target must be non-null. The body returns Unit
            // whatever the call does.
            16 -> {
                (target as fe.c_2).i(null)
                Unit
            }
            17 -> {
                // Realm only allows writes inside an active write transaction, so kinds 17 to 21,
                // 23 to 28 and the default are meant to run as transaction bodies on the Realm
                // they receive.
                val settings = target as Settings?
                val realm = p1 as Realm
                // Replace any stored settings and single-cinema mode with the new settings.
                realm.where(SingleCinemaMode::class.java).findAll().deleteAllFromRealm()
                // Deleting before inserting keeps the new row from being removed. The passed
                // settings end up as the only stored Settings row, and no SingleCinemaMode rows
                // remain.
                realm.where(Settings::class.java).findAll().deleteAllFromRealm()
                realm.insertOrUpdate(settings)
                Unit
            }
            18 -> {
                val feeling = target as Feeling?
                val realm = p1 as Realm
                // insertOrUpdate overwrites an existing object that has the same primary key
                // instead of adding a duplicate. The same holds for each single-object write
                // below.
                realm.insertOrUpdate(feeling)
                Unit
            }
            19 -> {
                val cinemas = target as ShowCinemas?
                val realm = p1 as Realm
                realm.insertOrUpdate(cinemas)
                Unit
            }
            20 -> {
                val search = target as HistorySearch?
                val realm = p1 as Realm
                realm.insertOrUpdate(search)
                Unit
            }
            21 -> {
                val message = target as NotificationMessage?
                val realm = p1 as Realm
                realm.insertOrUpdate(message)
                Unit
            }
            22 -> {
                // This is the only Realm-free branch that returns something other than a helper's
                // result or Unit. It yields whatever q_2.z0 returns for the shows.
                val dataSource = target as LocalDataSource
                val cinema = p1 as Cinema
                val cinemaShows = dataSource.getCinemaShows(cinema.id)
                // If no CinemaShows exist for the cinema's id, or their shows are null, the safe
                // calls make the result null and z0 is not called.
                cinemaShows?.shows?.let { q_2.z0(it) }
            }
            23 -> {
                val account = target as UserAccount?
                val realm = p1 as Realm
                realm.insertOrUpdate(account)
                Unit
            }
            24 -> {
                val info = target as ScanInfo?
                val realm = p1 as Realm
                realm.insertOrUpdate(info)
                Unit
            }
            25 -> {
                val shows = target as CinemaShows?
                val realm = p1 as Realm
                realm.insertOrUpdate(shows)
                Unit
            }
            26 -> {
                val details = target as FeelingShowDetails?
                val realm = p1 as Realm
                realm.insertOrUpdate(details)
                Unit
            }
            27 -> {
                val ticket = target as Ticket?
                val realm = p1 as Realm
                realm.insertOrUpdate(ticket)
                Unit
            }
            28 -> {
                val detail = target as CinemaDetail?
                val realm = p1 as Realm
                realm.insertOrUpdate(detail)
                Unit
            }
            else -> {
                // This branch catches any kind outside 0 to 28, including negative values, and
                // treats the target as TechnoShows.
                val shows = target as TechnoShows?
                val realm = p1 as Realm
                realm.insertOrUpdate(shows)
                Unit
            }
        }
    }
}
