package com.galvitia.cgp.ui.fragment

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import net.cytenix.Pathe2.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The account screens: the sign-in screen, against the local backend (stubs/backend).
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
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

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The device is on Wi-Fi, as the screens check before they ask the backend. */
    @Before
    fun online() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun waitUntil(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return condition()
    }

    /** Signs in on the login screen with [login] and [password]; returns that screen. */
    private fun signIn(login: String = "anna@mail.test", password: String = "film-2024"): ConnectionInterActivity {
        val screen = Robolectric.buildActivity(ConnectionInterActivity::class.java).setup().get()
        screen.binding.textInputEditTextEmail.setText(login)
        screen.binding.textInputEditTextPassword.setText(password)
        screen.binding.buttonConnection.performClick()
        waitUntil { screen.isFinishing }
        return screen
    }

    @Test
    fun signInClosesTheLoginScreenAndAWrongPasswordKeepsItOpen() {
        val refused = Robolectric.buildActivity(ConnectionInterActivity::class.java).setup().get()
        refused.binding.textInputEditTextEmail.setText("anna@mail.test")
        refused.binding.textInputEditTextPassword.setText("wrong")
        refused.binding.buttonConnection.performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == refused.getString(R.string.connection_connexion_failed) })
        assertFalse(refused.isFinishing)

        val screen = signIn()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
