/*
 * Drives the e-cards shop and a film's more-infos page through the real entry points: the launcher
 * intent with an optional link, the back dispatcher and row clicks. Every test waits for the views
 * to fill from the shared LocalBackend before reading them. Fragments are looked up again on each
 * poll through lambdas because they may not exist yet. Pages that leave the program are checked as
 * started intents on the activity's shadow. Expected values are read from the backend's data
 * objects, so the checks follow what it serves.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.clickableShowing
import com.galvitia.cgp.fragments
import com.galvitia.cgp.shown
import com.galvitia.cgp.waitUntil
import java.time.Duration
import android.app.Activity
import com.galvitia.cgp.texts
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.string
import net.cytenix.Pathe2.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The e-cards shop (opened by its link through MainActivity) and a film's "more infos" page
 * (opened from the film page), as the program runs them against the local backend (stubs/backend).
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class EcardsScreensTest {
    /**
     * The backend is started once before any test builds an activity and closed after the last
     * one. All tests see the same data.
     */
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = LocalBackend()
            backend.start()
            backend.pointProgramHere()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    /** The launcher activity as the device starts it, with [link] as the intent's data. */
    private fun launch(link: String? = null): FragmentActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Resolves the launcher activity from the manifest as the device would. The !! fails the
        // test if the package declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Without a link the intent stays a plain launch, which opens the default tab.
        link?.let { launch.data = Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() runs the activity through create, start and resume. The cast throws if the
        // launcher is not a FragmentActivity.
        return Robolectric.buildActivity(type, launch).setup().get() as FragmentActivity
    }

    /** The row of [list] that shows one of [labels]. */
    private fun rowShowing(list: RecyclerView?, labels: List<String>): View? =
        list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { row -> texts(row).any { it in labels } }

    @Test
    fun ecardsLinkShowsTheServedCardsAndABuyButtonOpensTheTunnelOnThatCardsShopPage() {
        val activity = launch("https://www.cinema.example/e-cartes")
        // the national cards are offered to everyone, wherever one's cinemas are
        val national = backend.data.objects("vouchers").first { it.get("isNational").asBoolean }
        // label holds one string per language. All of them are collected, so a row in any language
        // counts as a match.
        val labels = national.getAsJsonObject("label").entrySet().map { it.value.asString }
        val list = { shown<EcardsFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView_ecard) }
        val listed = waitUntil(step = Duration.ZERO) { rowShowing(list(), labels) != null }
        // A timeout fails with the fragment list and the shop's texts as the message.
        assertTrue(fragments(activity).toString() + texts(shown<EcardsFragment>(activity)?.view), listed)
        val buy = rowShowing(list(), labels)!!.findViewById<View>(R.id.button_buy_ecardadapter)
        // The buy button must show exactly one text, the buy label.
        assertEquals(listOf(activity.getString(R.string.label_ticket_buy_card)), texts(buy))

        buy.performClick()

        val tunnel = { shown<TunnelBuyTicketFragment>(activity) }
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { tunnel() != null })
        val url = tunnel()!!.requireArguments().getString(TunnelBuyTicketFragment.PARAM_URL_WEBVIEW)!!
        // Only a prefix is checked, so the tunnel may append query parameters to the backend's
        // purchaseUrl.
        assertTrue(url, url.startsWith(backend.url + national.string("purchaseUrl")))
        assertEquals(url, "false", Uri.parse(url).getQueryParameter("didomiConfig.notice.enable"))
        // The !! fails if the parameter is missing, and the assertion fails if it is empty.
        assertTrue(url, Uri.parse(url).getQueryParameter("app_instance_id")!!.isNotEmpty())
    }

    @Test
    fun backClosesTheEcardsShopThenLeavesTheProgram() {
        val activity = launch("https://www.cinema.example/e-cartes")
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { shown<EcardsFragment>(activity) != null })

        // The first back removes only the shop fragment, and the activity stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { shown<EcardsFragment>(activity) == null })
        assertFalse(activity.isFinishing)
        // back on the tabs
        activity.onBackPressedDispatcher.onBackPressed()
        // With no fragment left to pop, the second back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun passRowOpensTheBrowserOnThePassSubscriptionThenOnThePassGiftPage() {
        val activity = launch("https://www.cinema.example/e-cartes")
        // a visitor holds no pass: the shop ends with the pass row (subscribe, give)
        val list = { shown<EcardsFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView_ecard) }
        // The pass row is recognised as the one row holding the button_bon_ecardadapter view. A
        // row not laid out yet gives null, so the wait keeps polling.
        val passRow = { list()?.let { l -> (0 until l.childCount).map(l::getChildAt) }?.firstOrNull { it.findViewById<View>(R.id.button_bon_ecardadapter) != null } }
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { passRow() != null })
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the next page opened in a browser (the start's permission requests are no page)
        val browser = {
            var started: Intent? = null
            waitUntil(step = Duration.ZERO) { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { started = it } != null }
            started
        }

        val words = listOf(R.string.button_bon_cinepass, R.string.label_cinema_tariff_subscribe_cinepass).map { context.getString(it) }
        assertTrue(texts(passRow()).toString(), texts(passRow()).containsAll(words))
        // On the pass row the buy button is the subscribe action.
        passRow()!!.findViewById<View>(R.id.button_buy_ecardadapter).performClick()
        val subscribe = browser()
        // orEmpty turns a missing intent into a failed check, with the null data string as the
        // message.
        assertTrue(subscribe?.dataString, subscribe?.dataString.orEmpty().endsWith(context.getString(R.string.label_ticket_url_pass_new)))

        // back from the browser, the other pass action opens it again
        passRow()!!.findViewById<View>(R.id.button_bon_ecardadapter).performClick()
        val give = browser()
        assertTrue(give?.dataString, give?.dataString.orEmpty().endsWith(context.getString(R.string.label_ticket_url_bon_offre_auth0)))
    }

    @Test
    fun moreInfosOfAFilmShowItsCastAndTrailersAndATrailerPlays() {
        val activity = launch()
        // The film is looked up by its id in the backend data. The !! fails if the data lacks it.
        val film = backend.data.film("f-orbit-nine")!!
        val filmsList = { shown<FilmsFragment>(activity)?.view?.findViewById<View>(R.id.recylerview_filmfragment) }
        // The list is searched again on every poll, because the films tab fills in after launch.
        assertTrue(waitUntil(step = Duration.ZERO) { clickableShowing(filmsList(), film.string("name")!!) != null })
        clickableShowing(filmsList(), film.string("name")!!)!!.performClick()
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { shown<FilmDetailFragment>(activity)?.view != null })

        // the film page's link and the more-info page's labels have their words
        val link = shown<FilmDetailFragment>(activity)!!.requireView().findViewById<android.widget.TextView>(R.id.textview_plus_dinfos)
        assertEquals(activity.getString(R.string.label_more_info), link.text.toString())
        link.performClick()

        val page = { shown<FilmMoreInfosFragment>(activity)?.view }
        val actors = film.getAsJsonArray("actors").map { it.asString }
        // The check only passes once a single text holds every actor's name, so the cast must be
        // joined into one view.
        assertTrue(fragments(activity).toString(), waitUntil(step = Duration.ZERO) { texts(page()).any { text -> actors.all { text.contains(it) } } })
        val director = film.getAsJsonArray("directors")[0].asString
        assertTrue(texts(page()).toString(), texts(page()).any { it.contains(director) })
        val labels = listOf(R.string.label_film_director, R.string.label_film_actors, R.string.label_film_nationality).map { activity.getString(it) }
        assertTrue(texts(page()).toString(), texts(page()).containsAll(labels + film.string("nationality")!!))
        // its length in hours and minutes (142 min: 2h22) and its genres
        val minutes = film.get("duration").asInt
        val genres = film.getAsJsonArray("genres").joinToString(", ") { it.asString }
        // Builds the expected length as hours, then minutes padded to two digits, so 65 minutes
        // gives "1h05". The genres are joined with a comma and a space and must appear as one
        // text.
        assertTrue(texts(page()).toString(), texts(page()).containsAll(listOf("${minutes / 60}h${"%02d".format(minutes % 60)}", genres)))

        // its trailers, the main one first; a tap plays it
        val trailers = page()!!.findViewById<RecyclerView>(R.id.recylerview_trailerfragment)
        // There is one row per trailer in the data.
        assertEquals(film.getAsJsonArray("trailers").size(), trailers.adapter!!.itemCount)
        trailers.getChildAt(0).performClick()
        // The tap is expected to start an activity directly. The next intent on the shadow is the
        // trailer's player.
        val played = shadowOf(activity).nextStartedActivity
        // The data's streamUrl is relative, so the played address is the backend's url followed by
        // it.
        assertEquals(backend.url + film.getAsJsonArray("trailers")[0].asJsonObject.string("streamUrl"), played?.dataString)
    }
}
