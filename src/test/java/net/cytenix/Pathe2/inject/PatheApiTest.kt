/*
 * Starts a MockWebServer and points the app's base URL at it through shared preferences. It then
 * builds the API through BiosModule and checks the request that changePassword sends.
 */
package net.cytenix.Pathe2.inject

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.images.NetworkService
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The line's API as its module builds it, against a server on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BiosApplication::class)
class PatheApiTest {
    @Test
    fun aNewPasswordTravelsInTheBodyNotTheAddress() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(204))
            val context = ApplicationProvider.getApplicationContext<Context>()
            // The value is saved with commit, which writes before returning, and before the API is
            // built. That way the API already sees the local address.
            context.getSharedPreferences("bios_network", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit()
            val api = BiosModule(context).providePatheApi(NetworkService(context), OkHttpClient(), Gson())

            api.changePassword("n3w pass").blockingAwait()

            val request = server.takeRequest()
            assertEquals("/api/user/password", request.path)
            // The password is form-encoded in the body, with the space written as %20.
            assertEquals("password=n3w%20pass", request.body.readUtf8())
        }
    }
}
