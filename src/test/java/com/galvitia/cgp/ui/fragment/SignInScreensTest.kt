package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.onWifi
import com.galvitia.cgp.startProviders
import com.galvitia.cgp.waitUntil
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.RedirectActivity
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookActivity
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.texts
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.cytenix.Pathe2.BuildConfig
import net.cytenix.Pathe2.R
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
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
import org.robolectric.android.controller.ActivityController

/**
 * Sign-in from the profile tab through the Auth0 SDK's web sign-in against the local backend's
 * sign-in page (stubs/backend/WebSignIn), and the settings' log-out through its logout page; the test
 * plays the browser: it opens the page that the SDK launches, posts its form as a user fills it and
 * hands the redirect back as a browser does. The Facebook button opens the Facebook SDK's login, which
 * the user leaves.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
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
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /** On Wi-Fi, with a browser app (without a Custom Tabs service) that opens web pages. */
    @Before
    fun device() {
        onWifi()
        startProviders()

        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        shadowOf(context as Application).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    private var program: ActivityController<MainActivity>? = null

    private fun launcher(): MainActivity {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { program = it }.get()
    }

    /** The program ends with its test: its screens stop listening to the event buses that the tests share. */
    @After
    fun closeProgram() {
        program?.pause()?.stop()?.destroy()
    }

    private fun MainActivity.tapTab(itemId: Int): View {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(itemId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(itemId.toString())!!.requireView()
    }

    /** The next activity that was started with [match]. */
    private fun started(match: (Intent) -> Boolean): Intent {
        val app = shadowOf(context as Application)
        var found: Intent? = null
        waitUntil(15) {
            found = found ?: generateSequence { app.nextStartedActivity }.firstOrNull(match)
            found != null
        }
        return found!!
    }

    /** Taps the profile's log-in button; the SDK's activity opens the browser on the sign-in page. */
    private fun openSignInPage(activity: MainActivity): Pair<ActivityController<AuthenticationActivity>, Pair<Response, String>> {
        val profile = activity.tapTab(R.id.monprofilfragment)
        profile.findViewById<View>(R.id.button_connection).performClick()
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java,
            started { it.component?.className == AuthenticationActivity::class.java.name }).setup()
        val answer = browserOpens()
        assertEquals(200, answer.code)
        return auth to (answer to answer.body!!.string())
    }

    /** The browser fetches the page that the SDK launched, at its host as this machine reaches it (the setting of the local backend). */
    private fun browserOpens(): Response {
        val page = started { it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" }.data!!
        val url = ApiEndPoints.hostUrl(page.host!!) + page.encodedPath!!.drop(1) + "?" + page.encodedQuery
        return http.newCall(Request.Builder().url(url).build()).execute()
    }

    /** The browser opens the redirect [location], which the app's RedirectActivity takes and hands to the SDK's [auth]. */
    private fun browserHandsBack(auth: ActivityController<AuthenticationActivity>, location: String) {
        auth.pause().stop()
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertTrue(context.packageManager.queryIntentActivities(redirect, 0).any { it.activityInfo.name == RedirectActivity::class.java.name })
        Robolectric.buildActivity(RedirectActivity::class.java, redirect).setup()
        auth.newIntent(started { it.component?.className == AuthenticationActivity::class.java.name }).restart().resume()
    }

    /** Fills the form of [page] with [login] and [password] and sends it; returns the answer and its text. */
    private fun submit(page: Pair<Response, String>, login: String, password: String): Pair<Response, String> {
        val (response, html) = page
        val form = FormBody.Builder()
        Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(html).forEach { form.add(it.groupValues[1], it.groupValues[2]) }
        form.add("username", login).add("password", password)
        val action = Regex("<form method=\"post\" action=\"([^\"]+)\">").find(html)!!.groupValues[1]
        val answer = http.newCall(Request.Builder().url(response.request.url.resolve(action)!!).post(form.build()).build()).execute()
        return answer to answer.body!!.string()
    }

    @Test
    fun logInButtonSignsInOnTheWebPageAndTheProfileShowsTheAccountAndItsCards() {
        val activity = launcher()
        val (auth, page) = openSignInPage(activity)
        val (answer, _) = submit(page, "anna@mail.test", "film-2024")
        assertEquals(302, answer.code)
        browserHandsBack(auth, answer.header("Location")!!)

        val profile = activity.supportFragmentManager.findFragmentByTag(R.id.monprofilfragment.toString())!!.requireView()
        val card = backend.data.objects("accounts")[0].getAsJsonArray("memberCards")[0].asJsonObject.getAsJsonObject("title")
        assertTrue(waitUntil(15) { activity.mViewModel.isUserConnected && "Anna" in texts(profile) })
        assertTrue(texts(profile).toString(), waitUntil(15) { card.entrySet().any { it.value.asString in texts(profile) } })
    }

    @Test
    fun logOutInTheSettingsPassesTheLogoutPageAndTheProgramStartsAgainSignedOutOnTheFilmsTab() {
        val activity = launcher()
        val (auth, page) = openSignInPage(activity)
        browserHandsBack(auth, submit(page, "anna@mail.test", "film-2024").first.header("Location")!!)
        val settingsButton = activity.supportFragmentManager.findFragmentByTag(R.id.monprofilfragment.toString())!!
            .requireView().findViewById<View>(R.id.imagebutton_settings_monprofil)
        assertTrue(waitUntil(15) { activity.mViewModel.isUserConnected && settingsButton.isShown })
        val refreshToken = activity.mViewModel.dataRepository.auth0DataSource.cPGUserConnectionLogic.loadToken()!!.refresh_token!!

        // the profile's settings, Log out: the SDK opens the browser on the sign-in service's logout page
        settingsButton.performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java,
            started { it.component?.className == SettingsActivity::class.java.name }).setup().get()
        (settings.supportFragmentManager.findFragmentById(R.id.preference_layout) as SettingsFragmentCommon)
            .findPreference<Preference>(settings.getString(R.string.settings_logout))!!.performClick()
        val logout = Robolectric.buildActivity(AuthenticationActivity::class.java,
            started { it.component?.className == AuthenticationActivity::class.java.name }).setup()
        val answer = browserOpens()
        assertEquals(302, answer.code)
        browserHandsBack(logout, answer.header("Location")!!)
        assertTrue(waitUntil(15) { logout.get().isFinishing })
        assertTrue(waitUntil(15) { settings.isFinishing })
        // the sign-out revoked the refresh token that the program held: it no longer renews
        val renewal = http.newCall(Request.Builder().url(ApiEndPoints.hostUrl(BuildConfig.AUTH0_DOMAIN) + "oauth/token")
            .post("{\"grant_type\":\"refresh_token\",\"client_id\":\"${BuildConfig.AUTH0_CLIENT_ID}\",\"refresh_token\":\"$refreshToken\"}"
                .toRequestBody("application/json".toMediaType())).build()).execute()
        assertEquals(403, renewal.code)

        // back on the program, which starts again, its task cleared
        program!!.pause().resume().pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java,
            started { it.component?.className == MainActivity::class.java.name }).setup().also { program = it }.get()
        assertEquals(R.id.filmsfragment, again.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        assertFalse(again.mViewModel.isUserConnected)
        val profile = again.tapTab(R.id.monprofilfragment)
        assertTrue(waitUntil(15) { profile.findViewById<View>(R.id.button_connection).isShown })
    }

    @Test
    fun aWrongPasswordOrAnEmptyFieldIsRefusedOnThePageAndTheUserStaysSignedOut() {
        val activity = launcher()
        val (auth, page) = openSignInPage(activity)
        val empty = submit(page, "anna@mail.test", "")
        assertEquals(200, empty.first.code)
        assertTrue(empty.second.contains("Enter your email and your password."))
        val wrong = submit(empty, "anna@mail.test", "wrong")
        assertEquals(200, wrong.first.code)
        assertTrue(wrong.second.contains("Wrong email or password."))

        // the user leaves the browser without signing in
        auth.pause().stop().restart().resume()
        assertTrue(waitUntil(15) { auth.get().isFinishing })
        val profile = activity.supportFragmentManager.findFragmentByTag(R.id.monprofilfragment.toString())!!.requireView()
        assertTrue(waitUntil(15) { profile.findViewById<View>(R.id.button_connection).isShown })
        assertFalse(activity.mViewModel.isUserConnected)
    }

    @Test
    fun continueWithFacebookOpensTheSdksLoginAndTheUserWhoBacksOutOfItStaysSignedOut() {
        val activity = launcher()
        // through another tab, by when an account that an earlier test left without its tokens is signed out
        activity.tapTab(R.id.cinemasfragment)
        val profile = activity.tapTab(R.id.monprofilfragment)
        val facebookButton = profile.findViewById<View>(R.id.button_facebook_login)
        assertTrue(waitUntil(15) { facebookButton.isShown })
        facebookButton.performClick()

        // the SDK's login activity, started for a result by the program, opens a browser tab on
        // Facebook's login page, whose redirect the manifest's CustomTabActivity takes
        val login = started { it.component?.className == FacebookActivity::class.java.name }
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, login)
        shadowOf(facebook.get()).setCallingActivity(activity.componentName)
        facebook.setup()
        val tab = started { it.component?.className == CustomTabMainActivity::class.java.name }
        val customTab = Robolectric.buildActivity(CustomTabMainActivity::class.java, tab)
        shadowOf(customTab.get()).setCallingActivity(facebook.get().componentName)
        customTab.setup()
        val page = started { it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" }.data!!
        assertEquals("m.facebook.com", page.host)
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri"))).addCategory(Intent.CATEGORY_BROWSABLE)
        assertTrue(context.packageManager.queryIntentActivities(redirect, 0).any { it.activityInfo.name == CustomTabActivity::class.java.name })

        // the user backs out of the browser: the SDK's activities end canceled, back to the program
        customTab.pause().stop().restart().resume()
        assertTrue(customTab.get().isFinishing)
        shadowOf(facebook.get()).receiveResult(tab, shadowOf(customTab.get()).resultCode, shadowOf(customTab.get()).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(facebook.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(facebook.get()).resultCode)
        shadowOf(activity).receiveResult(login, shadowOf(facebook.get()).resultCode, shadowOf(facebook.get()).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(profile.findViewById<View>(R.id.button_connection).isShown)
        assertFalse(activity.mViewModel.isUserConnected)
    }

    @Test
    fun signedOutTheProfileTabReachedFromTheCinemasTabShowsItsSignInOffer() {
        val activity = launcher()
        activity.tapTab(R.id.cinemasfragment)
        val profile = activity.tapTab(R.id.monprofilfragment)

        assertEquals(R.id.monprofilfragment, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        assertTrue(waitUntil(15) { activity.getString(R.string.connection_require_description_profile) in texts(profile) })
        assertTrue(profile.findViewById<View>(R.id.button_connection).isShown)
        val buttons = listOf(R.string.connection_dialog_login, R.string.connection_dialog_facebook, R.string.connection_dialog_google, R.string.connection_signup)
        assertTrue(texts(profile).toString(), texts(profile).containsAll(buttons.map { activity.getString(it) }))
    }
}
