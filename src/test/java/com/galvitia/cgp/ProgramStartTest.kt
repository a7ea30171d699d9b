package com.galvitia.cgp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The program starts as a device starts it: the Application that the manifest names, injected by
 * Dagger, then the manifest's launcher activity. Prints what the first screen shows (README's start).
 * The backend hosts are the local stand-in (stubs/backend), started before the Application.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = LocalBackend()
            backend.start()
            backend.pointProgramHere()
            println("Backend: ${backend.url}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    @Test
    fun applicationAndLauncherStart() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is CPGApplication)
        assertNotNull((app as CPGApplication).androidInjector())
        println("Started ${app.javaClass.name} (${app.packageName} ${BuildConfig.VERSION_NAME})")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch)
            .setup().get()
        println("Launched ${activity.javaClass.name}; the screen shows:")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
