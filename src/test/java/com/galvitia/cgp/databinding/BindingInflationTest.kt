/*
 * Inflates view-binding classes through an activity's LayoutInflater to check their generated
 * lookups. Two tests check particular bindings: the main screen's root, its included alert and its
 * navigation menu order, and the film detail's included layouts. The third finds every Binding
 * class file next to ActivityMainBinding on disk and calls each one's static
 * inflate(LayoutInflater) by reflection. It collects every failure into one list, so a single
 * assertion names all the layouts that broke.
 */
package com.galvitia.cgp.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import net.cytenix.Pathe2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The view-binding classes inflate their own layouts: every view they look up is found, with the
 * class they cast it to, and included layouts come back as their own bindings.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    /** An activity's inflater, as the screens use: a layout may hold a fragment (the cinemas tab's map). */
    private val inflater: LayoutInflater by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
    }

    @Test
    fun mainScreenHasItsTabsAndIncludedAlert() {
        val binding = ActivityMainBinding.inflate(inflater)
        // The root is the layout's top view, which is the view with the
        // constraintLayoutMainactivity id.
        assertSame(binding.root, binding.constraintLayoutMainactivity)
        assertEquals(R.id.alert_layout, binding.alertLayout.root.id)
        val menu = binding.bottomNavigation.menu
        assertEquals(
            listOf(R.id.filmsfragment, R.id.cinemasfragment, R.id.explorerfragment, R.id.portefeuillefragment, R.id.monprofilfragment),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
    }

    @Test
    fun filmDetailBindsItsIncludedLayouts() {
        val binding = FragmentFilmDetailBinding.inflate(inflater)
        assertEquals(R.id.flag_view, binding.flagView.root.id)
        assertEquals(R.id.calendar_common_view, binding.calendarCommonView.root.id)
        assertTrue(binding.viewpagerCalendar.parent is View)
    }

    @Test
    fun everyViewBindingInflatesItsLayout() {
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile!!
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }
        // A lower bound, so the test cannot pass with nothing checked when the directory lookup
        // finds few or no classes.
        assertTrue(names.size >= 140)
        val failures = names.mapNotNull { file ->
            val type = Class.forName("com.galvitia.cgp.databinding." + file.removeSuffix(".class"))
            val inflate = runCatching { type.getMethod("inflate", LayoutInflater::class.java) }.getOrNull()
            // Classes without a one-argument inflate, and data-binding classes, are skipped.
            if (inflate == null || androidx.databinding.ViewDataBinding::class.java.isAssignableFrom(type)) return@mapNotNull null
            // Reflection wraps the layout's exception in InvocationTargetException, so its cause
            // is reported when there is one.
            runCatching { inflate.invoke(null, inflater) }.exceptionOrNull()?.let { "${type.simpleName}: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
