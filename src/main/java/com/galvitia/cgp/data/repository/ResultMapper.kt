/*
 * Supplies single-argument callbacks whose branch is fixed by index at construction, so one class
 * replaces many small lambdas. Every branch first casts its argument, so a value of the wrong type
 * throws ClassCastException. Branches pass the value through, reshape it, log a Throwable and
 * return Unit, or forward it to a static view-model handler. RepositoryFetch uses indexes 0, 3, 4
 * and 5.
 */
package com.galvitia.cgp.data.repository

import app.util.AppUtils
import com.galvitia.cgp.data.model.db.CinemaDetail
import com.galvitia.cgp.data.model.db.RequestFriendResponse
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.utils.AirshipUtils
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.CalendarBaseViewModel
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.ConnectionBaseViewModelCommon
import com.urbanairship.AirshipConfigOptions
import java.util.ArrayList

/**
 * Single-argument callbacks; [index] selects which mapping or error handler runs.
 */
class ResultMapper(val index: Int) : (Any) -> Any? {

    override fun invoke(localVar: Any): Any? {
        return when (index) {
            // Indexes 0 and 1 both return the argument unchanged once it is confirmed to be a
            // Show.
            0 -> localVar as Show

            1 -> localVar as Show

            2 -> {
                // Flattens every list found in the zipped results into one list
                val flatten = ArrayList<Any?>()
                val listOfList0 = ArrayList<List<*>>()
                // Example: an array holding [a, b], the string x and [c] yields [a, b, c];
                // non-list elements are skipped, and an empty array gives an empty list.
                for (i1 in localVar as Array<*>) {
                    if (i1 is List<*>) listOfList0 += i1
                }
                for (element0 in listOfList0) flatten.addAll(element0)
                bd.q_2.n1(flatten)
            }

            3 -> localVar as List<*>

            4 -> localVar as Show

            5 -> localVar as List<*>

            6 -> {
                val throwable = localVar as Throwable
                // A null message prints as the text null through the string template.
                AppLogger.logger?.error("logout : " + "error logout: ${throwable.message}")
                Unit
            }

            7 -> {
                val throwable = localVar as Throwable
                AppLogger.logger?.error("Deeplink_clickserve : getURLTunnelClickServe Error !")
                // The fixed log text omits the message, so the Throwable itself goes to
                // logNetworkError.
                AppUtils.logNetworkError("Deeplink_clickserve getURLTunnelClickServe", throwable)
                Unit
            }

            8 -> {
                val any = localVar as Throwable
                AppLogger.logger?.error("MainActivity : " + "observeNextSignUpUrl error: ${any.message}")
                Unit
            }

            9 -> {
                val throwable4 = localVar as Throwable
                AppLogger.logger?.error("OnUserAccountFetched : " + throwable4.message.toString())
                Unit
            }

            10 -> (localVar as OnUserAccountFetched).userAccount

            11 -> !yd.n.g0(localVar as String)

            12 -> {
                val throwable = localVar as Throwable
                AppLogger.logger?.error("logout : " + "doOnError logout: ${throwable.message}")
                Unit
            }

            13 -> AirshipUtils.configure(localVar as AirshipConfigOptions.Builder)

            14 -> {
                // The cast only checks the type: any String, for example abc, yields the fixed |,
                // and a non-String throws.
                localVar as String
                "|"
            }

            // Example: Paris gives P; an empty string makes firstOrNull return null, so the result
            // is the empty string.
            15 -> ((localVar as String).firstOrNull() ?: "").toString()
            16 -> CalendarBaseViewModel.onShowTimesError(localVar as Throwable)
            17 -> CinemaDetailViewModel.onCinemaDetail(localVar as CinemaDetail)
            // The cast to List<UserAccount> checks only that the value is a List, not its
            // elements.
            18 -> ConnectionBaseViewModelCommon.onListLoaded(localVar as List<UserAccount>)
            19 -> ConnectionBaseViewModelCommon.onFetchError(localVar as Throwable)
            20 -> ConnectionBaseViewModelCommon.onLoadError(localVar as Throwable)
            21 -> ConnectionBaseViewModelCommon.onListReceived(localVar as List<UserAccount>)
            22 -> ConnectionBaseViewModelCommon.onListError(localVar as Throwable)
            23 -> ConnectionBaseViewModelCommon.onRequestFriendResponse(localVar as RequestFriendResponse)
            24 -> ConnectionBaseViewModelCommon.onRequestFriendError(localVar as Throwable)
            25 -> ConnectionBaseViewModelCommon.onUserAccount(localVar as UserAccount)
            26 -> ConnectionBaseViewModelCommon.onUserAccountError(localVar as Throwable)
            27 -> ConnectionBaseViewModelCommon.onActionError(localVar as Throwable)
            // Any index above 28 or below 0 falls through to onListUpdated.
            28 -> ConnectionBaseViewModelCommon.onUpdateError(localVar as Throwable)
            else -> ConnectionBaseViewModelCommon.onListUpdated(localVar as List<UserAccount>)
        }
    }
}
