package com.galvitia.cgp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import backend.string
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program starts as a device starts it: the Application that the manifest names, injected by
 * Dagger, and the manifest's providers (the Facebook SDK's start), then the manifest's launcher
 * activity. Prints what the first screen shows (README's start).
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
        startProviders()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch)
            .setup().get()
        // the first screen fills from the backend on background threads: let their answers reach it
        val films = backend.data.objects("films").mapNotNull { it.string("name") }
        val deadline = System.currentTimeMillis() + 20_000
        while (films.none { it in texts(activity.window.decorView) } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        // the other lists of the screen lay out on the next frames
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        println("Launched ${activity.javaClass.name}; the screen shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
        // the featured film and the films of the tab's sliders
        val filmTexts = texts(activity.window.decorView).filter { text -> films.any { text.contains(it) } }
        assertTrue("the films tab shows the backend's films", filmTexts.size > 1)
    }
}
