/*
 * Starts the launcher activity on a 360 by 740 dp phone against a local backend. It walks the
 * films, cinemas, explorer, wallet and profile tabs and the sheets opened from them. For each tap,
 * the test hit-tests the view tree at the control's centre, then dispatches a down and an up event
 * there. settled waits for each screen to fill, then assertFits checks every visible text, image
 * and control. Fragments and dialogs are looked up again through lambdas on each use, because a
 * sheet's dialog is only found while its fragment is resumed.
 */
package com.galvitia.cgp

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.LocalBackend
import com.galvitia.cgp.ui.fragment.BSCalendarPickerFragment
import com.galvitia.cgp.ui.fragment.BottomSheetFilterSeanceFragment
import com.galvitia.cgp.ui.fragment.CinemaDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.CinemaDetailFragment
import com.galvitia.cgp.ui.fragment.FilmDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.CinemasFragment
import com.galvitia.cgp.ui.fragment.FilmDetailFragment
import com.galvitia.cgp.ui.fragment.FilmsFragment
import net.cytenix.Pathe2.R
import io.didomi.sdk.ConsentNoticePopupFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The program on a phone of 360 by 740 dp, followed by touch from its first screen: each screen's texts
 * and controls have a size, lie on the screen, and a finger's tap at a control's centre reaches it.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PhoneScreensWalkTest {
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

    private fun bounds(view: View): Rect {
        // Screen coordinates: a view at (10, 20) that is 100 by 40 px gives Rect(10, 20, 110, 60).
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun inScroller(view: View): Boolean = generateSequence(view.parent) { it.parent }.any {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager
    }

    /** The view that takes a touch at ([x], [y]): the last drawn clickable one under it. */
    private fun touched(view: View, x: Int, y: Int): View? {
        // A hidden view, or one whose bounds miss the point, stops the search for all of its
        // children too.
        if (!view.isShown || !bounds(view).contains(x, y)) return null
        // Children are tried from last to first, because later children draw over earlier ones.
        // The first hit wins before the group itself is considered.
        if (view is ViewGroup) (view.childCount - 1 downTo 0).forEach { i -> touched(view.getChildAt(i), x, y)?.let { return it } }
        return view.takeIf { it.isClickable }
    }

    /** Every text, image and control that [screen] shows has a size and lies on the screen, unless a scrolling view holds it. */
    private fun assertFits(name: String, screen: View) {
        val whole = bounds(screen)
        // Texts count only when not blank, and images only when they hold a drawable; clickable
        // views count whatever they show.
        views(screen).filter { it.isShown && ((it is TextView && it.text.isNotBlank()) || it.isClickable || (it is ImageView && it.drawable != null)) }
            .forEach { view ->
                val at = bounds(view)
                // Views without a resource id are named by their class in the failure messages.
                val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
                assertTrue("$name: $id is ${at.width()}x${at.height()} px", at.width() > 0 && at.height() > 0)
                // A view under a scrolling container may lie off the screen while still reachable,
                // so only the size check applies to it.
                assertTrue("$name: $id lies at $at, off the screen $whole", inScroller(view) || whole.contains(at))
            }
    }

    /** A finger's tap at [view]'s centre, scrolled into sight, which must reach it (or a view inside it). */
    private fun tap(screen: View, view: View) {
        // Scrolls any scrolling ancestors at once so the whole view is on screen. Idling lets that
        // layout land before the bounds are read.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = bounds(view)
        val target = touched(screen, at.centerX(), at.centerY())
        // The hit may be a child of the view, such as a text inside a clickable row, so any parent
        // chain that reaches the view passes. A null hit means nothing clickable lies at the
        // centre.
        assertTrue("a tap at $at reaches $target", target != null && (target === view || generateSequence(target.parent) { it.parent }.any { it === view }))
        val time = SystemClock.uptimeMillis()
        // Down and up come 50 ms apart at the same point, well inside the long-press timeout, so
        // the framework reads them as a tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
        pause()
    }

    /** Lets the screen fill from the backend and lay out, then checks it. */
    private fun settled(name: String, screen: View, filled: () -> Boolean) {
        // On failure, the message lists every text the screen does show.
        assertTrue("$name fills: ${texts(screen)}", waitUntil(step = Duration.ZERO, condition = filled))
        // One second of looper time, in 100 ms steps, lets lists lay out after the data arrives,
        // so assertFits sees the settled layout.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFits(name, screen)
    }

    @Test
    fun tabsListsAndPagesFitAPhoneAndTakeTaps() {
        startProviders()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // window is attached and laid out.
        val activity = Robolectric.buildActivity(type, launch).setup().get() as FragmentActivity
        val screen = activity.window.decorView
        val tab = { id: Int -> activity.findViewById<View>(R.id.bottom_navigation).findViewById<View>(id) }

        // the consent notice over the first screen, agreed to
        val notice = { shown<ConsentNoticePopupFragment>(activity)?.dialog }
        assertTrue(waitUntil { notice()?.isShowing == true })
        // The notice needs no backend data, so it counts as filled at once.
        settled("consent notice", notice()!!.window!!.decorView) { true }
        tap(notice()!!.window!!.decorView, notice()!!.findViewById(io.didomi.sdk.R.id.button_notice_footer_agree))
        // notice() turns null once the consent fragment is no longer resumed.
        assertTrue(waitUntil { notice() == null })

        // the films tab, and a film's page from its poster, in a sheet over the tab
        val posters = { shown<FilmsFragment>(activity)?.view?.findViewById<View>(R.id.recylerview_filmfragment) }
        settled("films tab", screen) { clickableShowing(posters(), "Orbit Nine")?.isShown == true }
        assertTrue("the start's loader goes once the featured film is ready", waitUntil { !activity.findViewById<View>(R.id.cpg_loader).isShown })
        tap(screen, clickableShowing(posters(), "Orbit Nine")!!)
        val film = { shown<FilmDetailBottomSheetDialogFragment>(activity)?.dialog as ComponentDialog? }
        // withView limits the lookup to a detail fragment whose view exists. The page counts as
        // filled once its texts name the film.
        settled("film page", film()!!.window!!.decorView) { texts(shown<FilmDetailFragment>(activity, true)?.view).any { it.contains("Orbit Nine") } }
        // its show-time filters, in a sheet of their own
        tap(film()!!.window!!.decorView, shown<FilmDetailFragment>(activity, true)!!.requireView().findViewById(R.id.filter_calendar_button))
        val filters = { shown<BottomSheetFilterSeanceFragment>(activity)?.dialog as ComponentDialog? }
        settled("film's show-time filters", filters()!!.window!!.decorView) { filters()!!.isShowing }
        // Back closes the filters sheet, and pause lets the dismissal run before the next tap.
        filters()!!.onBackPressedDispatcher.onBackPressed()
        pause()
        // its calendar of days, in a sheet of its own
        tap(film()!!.window!!.decorView, shown<FilmDetailFragment>(activity, true)!!.requireView().findViewById(R.id.select_calendar_button))
        val calendar = { shown<BSCalendarPickerFragment>(activity)?.dialog as ComponentDialog? }
        settled("film's calendar", calendar()!!.window!!.decorView) { calendar()!!.isShowing }
        calendar()!!.onBackPressedDispatcher.onBackPressed()
        pause()
        // Closing the film sheet leaves the films tab in front before the cinemas tab is tapped.
        film()!!.onBackPressedDispatcher.onBackPressed()
        pause()

        // the cinemas tab, and a cinema's page from its row
        tap(screen, tab(R.id.cinemasfragment))
        val rows = { shown<CinemasFragment>(activity, true)?.view?.findViewById<View>(R.id.list_cinemas) }
        settled("cinemas tab", screen) { clickableShowing(rows(), "Cinema Dom")?.isShown == true }
        tap(screen, clickableShowing(rows(), "Cinema Dom")!!)
        val cinema = { shown<CinemaDetailBottomSheetDialogFragment>(activity)?.dialog as ComponentDialog? }
        settled("cinema page", cinema()!!.window!!.decorView) { texts(shown<CinemaDetailFragment>(activity, true)?.view).any { it.contains("Cinema Dom", ignoreCase = true) } }
        cinema()!!.onBackPressedDispatcher.onBackPressed()
        pause()

        // the explorer, wallet and profile tabs
        for ((id, name) in listOf(R.id.explorerfragment to "explorer tab", R.id.portefeuillefragment to "wallet tab", R.id.monprofilfragment to "profile tab")) {
            tap(screen, tab(id))
            // These tabs are found by a tag made from their menu id. They count as filled once
            // that fragment is resumed, since no backend text is awaited.
            settled(name, screen) { activity.supportFragmentManager.findFragmentByTag(id.toString())?.isResumed == true }
        }
    }
}
