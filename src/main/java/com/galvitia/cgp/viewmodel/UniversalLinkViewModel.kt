/*
 * Routes an incoming deep link URI to a screen of the main activity and reports whether the link
 * was handled. redirect compares the URI's host and path with patterns read from string resources,
 * in a fixed order, and stops at the first match. A match opens a tab, the account screen or a
 * bottom sheet, often only after the slug is found in the Realm data source. Every return goes
 * through the local finish helper, which, when asked, logs a Firebase campaign event with the utm
 * query parameters and the location set by the matching branch.
 */
package com.galvitia.cgp.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.model.api.request.ClickServeRequest
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.fragment.CinemaDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.FilmDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.GridListDialogFragment
import com.galvitia.cgp.ui.fragment.TechnoDetailBottomSheetDialogFragment
import com.galvitia.cgp.utils.AppLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.data.realm.RealmDataSource
import net.cytenix.Pathe2.R
import java.util.regex.Pattern

/**
 * Holds the Realm data source used to look up the user account, cinemas and shows, and the
 * language logic whose current language goes into the click-and-serve request.
 */
class UniversalLinkViewModel(
    schedulerProvider: SchedulerProvider,
    val realmDataSource: RealmDataSource,
    val languageLogic: LanguageLogic
) : CPGBaseViewModel(schedulerProvider) {

    /**
     * Returns true when a branch handled the link, and false for the host fallback and the few
     * dead ends traced at the final return. Branch order matters: explorer, ticket, profile,
     * experiences, cinemas, types/view and show are tried in that order, so a path matching
     * several patterns takes the first.
     */
    fun redirect(
        activity: MainActivity,
        fragmentManager: FragmentManager?, uri: Uri?, ctx: Context? = null, withSourceTrafficSend: Boolean = false
    ): Boolean {
        // Default event location; most matching branches overwrite it before calling finish, so
        // the analytics event names the destination.
        var location = "homepage"

        // Sends the traffic source event when requested, then returns the given result
        fun finish(result: Boolean): Boolean {
            // Nothing is logged unless the caller asked for it and uri is non-null; the result is
            // returned unchanged either way.
            if (withSourceTrafficSend) {
                if (uri != null) {
                    // get targeted URL
                    val targetUrl: String = uri.toString()
                    // parse its parameters
                    val targetUri = Uri.parse(targetUrl)
                    // send event with extracted parameters
                    val b = Bundle()
                    b.putString("source", targetUri.getQueryParameter("utm_source"))
                    b.putString("medium", targetUri.getQueryParameter("utm_medium"))
                    b.putString("campaign", targetUri.getQueryParameter("utm_campaign"))
                    b.putString("term", targetUri.getQueryParameter("utm_term"))
                    b.putString("content", targetUri.getQueryParameter("utm_content"))
                    b.putString("event_name", "campaign_details")
                    b.putString("eventCategory", "traffic_source")
                    b.putString("eventAction", "app_open_link")
                    // location is read when finish runs, so it holds the value set by the branch
                    // that called it.
                    b.putString("event_location", location)
                    b.putString("country", "NL")
                    b.putString("app_systeme_exploitation", "android")
                    val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    mFirebaseAnalytics.logEvent("campaign_details", b)
                }
            }
            return result
        }

        // Called before any routing, so it runs even when the link ends up unhandled.
        activity.prepareForDeepLink()
        // uri.path holds only the path, without host or query, and the regex patterns are matched
        // against it; traversalOrder below is the full URI string, used for contains checks that
        // can also hit the host or query.
        val pathSegment: String? = uri?.path
        if (ctx != null) {
            // The scan host is checked before any path, so it wins even when the path would match
            // another pattern or is null.
            if (uri != null && uri.host == ctx.getString(R.string.scheme_host_scan_externe)) {
                location = "my_tickets"
                activity.openWithParam("param_scan", null)
                return finish(true)
            } else if (pathSegment != null && uri != null) {
                val traversalOrder: String = uri.toString()
                val listMoncompte = listOf(
                    ctx.getString(R.string.scheme_ticket_portefeuille),
                    ctx.getString(R.string.scheme_ticket_moncompte)
                )
                val listProfilComp = listOf(
                    ctx.getString(R.string.scheme_profil_pattern),
                    ctx.getString(R.string.scheme_account_pattern)
                )
                // Pattern.matches needs the whole path to match the resource regex, unlike the
                // startsWith checks further down.
                if (Pattern.matches(ctx.getString(R.string.scheme_explorer_pattern), pathSegment)) {
                    location = "search"
                    activity.binding.bottomNavigation.setSelectedItemId(R.id.explorerfragment)
                    return finish(true)
                }
                if (listMoncompte.isNotEmpty()) {
                    for (traversal in listMoncompte)
                        if (Pattern.matches(traversal, pathSegment)) {
                            location = "my_tickets"
                            // The gift screen is chosen by a substring test on the whole URI, so
                            // the marker may sit anywhere, including the query.
                            if (traversalOrder.contains("mes-cadeaux")) {
                                activity.openWithParam("param_gift", null)
                            } else {
                                activity.openTickets()
                            }
                            return finish(true)
                        }
                }
                if (listProfilComp.isNotEmpty()) {
                    for (traversal in listProfilComp)
                        if (Pattern.matches(traversal, pathSegment)) {
                            // The location only records whether a stored user account exists;
                            // openAccount is called the same way in both cases.
                            location = when (realmDataSource.findUserAccount()) {
                                null -> "login"
                                else -> "account"
                            }
                            activity.openAccount()
                            return finish(true)
                        }
                }
                // When the path has no last segment nothing opens, but the link still counts as
                // handled.
                if (Pattern.matches(ctx.getString(R.string.scheme_experiences_pattern), pathSegment)) {
                    val lastPathSegments: String? = uri.lastPathSegment
                    location = "search"
                    lastPathSegments?.apply {
                        activity.binding.bottomNavigation.setSelectedItemId(R.id.explorerfragment)
                        TechnoDetailBottomSheetDialogFragment.newInstance(this)
                            .show(activity.supportFragmentManager, "technoDetail")
                    }
                    return finish(true)
                }
                if (Pattern.matches(ctx.getString(R.string.scheme_cinemas_pattern), pathSegment)) {
                    uri.getQueryParameter("favoris")?.apply {
                        this.toBoolean()
                    }
                    location = "cinemas"
                    if (traversalOrder.contains(ctx.getString(R.string.scheme_infos_pratiques)) && uri.pathSegments.size > 1) {
                        // Reached only when the path has at least two segments, the second being
                        // the cinema slug.
                        val lastPathSegment = uri.pathSegments[1]
                        val date = uri.getQueryParameter("date")
                        // Anything from the first '#' on is dropped from the slug, so "slug#x"
                        // looks up "slug"; an unknown slug opens nothing but the branch still
                        // returns true.
                        if (lastPathSegment.contains("#")) {
                            val cinemaSlugEdited = lastPathSegment.split("#").toTypedArray()
                            if (realmDataSource.findCinemaBySlug(cinemaSlugEdited[0]) != null)
                                activity.showCinemaDetail(fragmentManager, cinemaSlugEdited[0], date, true)
                        } else if (realmDataSource.findCinemaBySlug(lastPathSegment) != null)
                            activity.showCinemaDetail(fragmentManager, lastPathSegment, date, true)
                    } else {
                        // Without the practical-info marker the last segment is the slug; when it
                        // names a stored cinema a detail sheet opens and finish is called from
                        // inside the apply block, which returns from redirect.
                        uri.lastPathSegment?.apply {
                            if (realmDataSource.findCinemaBySlug(this) != null) {
                                val date = uri.getQueryParameter("date")
                                val refSeance = uri.getQueryParameter("refSeance")
                                // refSeance takes priority over date: a session reference opens
                                // the sheet for that session, otherwise the date is passed on, or
                                // null when absent.
                                when {
                                    refSeance != null -> {
                                        // Uses the caller's fragment manager when given, else the
                                        // activity's own.
                                        val fm = if (fragmentManager != null) {
                                            fragmentManager.beginTransaction()
                                        } else {
                                            activity.supportFragmentManager.beginTransaction()
                                        }
                                        CinemaDetailBottomSheetDialogFragment.newInstanceSlugSeance(
                                            this,
                                            refSeance, date
                                        )
                                            .show(fm, "cinemaDetail")
                                    }
                                    date != null -> {
                                        activity.showCinemaDetail(fragmentManager, this, date, false)
                                    }
                                    else -> {
                                        activity.showCinemaDetail(fragmentManager, this, null, false)
                                    }
                                }
                                return finish(true)
                            }
                        }
                        // Reached when the last segment is missing or names no stored cinema; the
                        // cinemas tab is selected instead.
                        activity.binding.bottomNavigation.setSelectedItemId(R.id.cinemasfragment)
                    }
                    return finish(true)
                }
                // Matched by substring on the whole URI, so any link containing both words enters
                // here; the grid opens only when both query parameters are present, otherwise home
                // opens.
                if (traversalOrder.contains("types") && traversalOrder.contains("view")) {
                    val typesString = uri.getQueryParameter("types")
                    val viewString = uri.getQueryParameter("view")
                    val lastPathSegment = uri.lastPathSegment
                    when {
                        typesString != null && viewString != null -> {
                            val fm = if (fragmentManager != null) {
                                fragmentManager.beginTransaction()
                            } else {
                                activity.supportFragmentManager.beginTransaction()
                            }
                            GridListDialogFragment.newInstance(
                                lastPathSegment,
                                viewString,
                                typesString
                            ).show(
                                fm, GridListDialogFragment.TAG
                            )
                        }
                        else -> activity.openHome()
                    }
                    // location is not changed in this branch, so the event keeps "homepage".
                    return finish(true)
                }
                if (Pattern.matches(ctx.getString(R.string.scheme_show_pattern), pathSegment)) {
                    val date = uri.getQueryParameter("date")
                    val isBandeAnnonce = uri.getQueryParameter("bandeannonce")
                    val pathSegments = uri.pathSegments
                    val lastPathSegments = uri.lastPathSegment
                    // Null when the parameter is absent; toBoolean gives true only for "true",
                    // ignoring case.
                    val favoris = uri.getQueryParameter("favoris")?.toBoolean()
                    location = "movies"
                    lastPathSegments?.apply {
                        // The last segment picks the view: the emotion and intention cases take
                        // the slug from the second path segment and pass different flag pairs,
                        // while otherwise the last segment itself is the slug, opened either as
                        // trailer or with the date.
                        when {
                            contains("emotion") -> {
                                if (realmDataSource.findShowBySlug(pathSegments[1]) != null)
                                    activity.showFilmDetail(
                                        fragmentManager,
                                        pathSegments[1], false, true,
                                        favoris
                                    )
                            }
                            contains("intention") -> {
                                if (realmDataSource.findShowBySlug(pathSegments[1]) != null)
                                    activity.showFilmDetail(
                                        fragmentManager,
                                        pathSegments[1], true, false, favoris
                                    )
                            }
                            // Only a bandeannonce value of "true", in any case, opens the trailer
                            // sheet; other values fall to the else branch.
                            isBandeAnnonce != null && isBandeAnnonce.toBoolean() -> {
                                if (realmDataSource.findShowBySlug(this) != null) {
                                    val fm = if (fragmentManager != null) {
                                        fragmentManager.beginTransaction()
                                    } else {
                                        activity.supportFragmentManager.beginTransaction()
                                    }
                                    FilmDetailBottomSheetDialogFragment.newInstanceSlugBA(this, true, favoris)
                                        .show(fm, "cinemaDetailFragment")
                                }
                            }
                            else -> {
                                // An unknown slug here falls back to home, unlike the emotion,
                                // intention and trailer cases, which open nothing.
                                if (realmDataSource.findShowBySlug(this) != null) {
                                    val fm = if (fragmentManager != null) {
                                        fragmentManager.beginTransaction()
                                    } else {
                                        activity.supportFragmentManager.beginTransaction()
                                    }
                                    FilmDetailBottomSheetDialogFragment.newInstanceSlugDate(this, date, favoris)
                                        .show(fm, "cinemaDetailFragment")
                                } else
                                    activity.openHome()
                            }
                        }
                        // When the last segment is null this return is skipped and redirect ends
                        // with false.
                        return finish(true)
                    }
                } else {
                    // These checks use startsWith on the path, so the first matching prefix wins,
                    // in the order e-cards, scan, settings, notifications.
                    if (pathSegment.startsWith(ctx.getString(R.string.scheme_ecartes))) {
                        location = "my_tickets"
                        activity.openWithParam("param_ecard", null)
                        return finish(true)
                    }
                    if (pathSegment.startsWith(ctx.getString(R.string.scheme_scan_ul_pattern))) {
                        location = "my_tickets"
                        activity.openWithParam("param_scan", null)
                        return finish(true)
                    }
                    if (pathSegment.startsWith(ctx.getString(R.string.scheme_parametres_pattern))) {
                        location = "account"
                        activity.openWithParam("param_setting", null)
                        return finish(true)
                    }
                    if (pathSegment.startsWith(ctx.getString(R.string.scheme_notifications_pattern))) {
                        location = "account"
                        activity.openWithParam("param_notif", null)
                        return finish(true)
                    }
                    // Host checks follow: the account host opens the account, and any host other
                    // than the tunnel host falls back to home and returns false.
                    if (uri.host == ctx.getString(R.string.scheme_host_account_c)) {
                        location = "account"
                        activity.openAccount()
                        return finish(true)
                    }
                    if (uri.host != ctx.getString(R.string.scheme_host_tunnel)) {
                        // A failure while opening home is only logged; the result is false either
                        // way.
                        try { // Fallback
                            activity.openHome()
                        } catch (e: Exception) {
                            AppLogger.logger?.error("Deeplink : " + ("Deeplink error : " + e.message))
                        }
                        return finish(false)
                    }
                    // Only tunnel-host links reach here; those without the in-seat marker fall
                    // through to the final false.
                    location = "my_tickets"
                    if (traversalOrder.contains("inseatexperience")) {
                        // The current language is sent as the session info in the click-and-serve
                        // request.
                        val seanceInfo =
                            languageLogic.currentLanguage
                        // Removing "/#" joins the fragment into the path before reparsing, so
                        // "…/#/A1234B56C7" becomes "…/A1234B56C7" and the id becomes the last path
                        // segment.
                        val cleanString = Uri.parse(traversalOrder.replace("/#", "", false))
                        val seanceId = cleanString.lastPathSegment

                        // Fixed positions: for "A1234B56C7", cinemaId is "1234", screenNumber is
                        // "56" and seatName is "7". An id shorter than 9 characters gives nulls.
                        val fullId = seanceId?.takeIf { it.length >= 9 }
                        val cinemaId = fullId?.substring(1, 5)
                        val screenNumber = fullId?.substring(6, 8)
                        val seatName = fullId?.substring(9)

                        val verboseMessage =
                            "seanceId: $seanceId, cinemaId: $cinemaId, screenNumber: $screenNumber, seatName: $seatName"
                        when {
                            // substring never returns null, so this fails only when seanceId is
                            // null or shorter than 9 characters.
                            cinemaId != null && screenNumber != null && seatName != null -> {
                                // The user account is looked up once for the email and once for
                                // the zip code; both are null when no account is stored.
                                activity.openWithParam(
                                    "PARAM_CLICK_SERVE",
                                    ClickServeRequest(
                                        realmDataSource.findUserAccount()?.email,
                                        realmDataSource.findUserAccount()?.zipCode,
                                        cinemaId,
                                        screenNumber,
                                        seatName,
                                        seanceInfo,
                                        emptyList()
                                    )
                                )
                            }
                            else -> {
                                // A malformed id is only logged; the link still returns true.
                                AppLogger.logger?.error(
                                    "Deeplink_clickserve : " + ("Error whene parsing Clic & Serve data \n " + verboseMessage)
                                )
                            }
                        }
                        return finish(true)
                    }
                }
            }
        }
        // Reached when ctx is null, when uri is null, when the path is null and the host is not
        // the scan host, when the show pattern matched without a last segment, or when a tunnel
        // link lacks the in-seat marker.
        return finish(false)
    }
}
