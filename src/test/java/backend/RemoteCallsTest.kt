/*
 * Builds the repository, the user API and the auth logic from the same NetworkModule and
 * LogicModule factory methods the Dagger modules use, with LocalBackend started and set as the
 * target by pointProgramHere. It then reads films, showtimes, cinemas and the signed-in account
 * through them. The backend's clock reads a shared AtomicReference, so a test can move time
 * forward and make a token expire. Every Observable is awaited by subscribing on an io thread
 * while the main looper is idled in a loop, so work posted to the main thread can run.
 */
package backend

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.data.realm.RealmDataSource
import app.data.realm.RealmInstanceHandler
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.data.cache.CPGCacheStorageService
import com.galvitia.cgp.data.interceptor.AuthInterceptor
import com.galvitia.cgp.data.interceptor.CPGHeadersInterceptor
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.logic.CPGLanguageLogic
import com.galvitia.cgp.data.logic.CPGUserConnectionLogic
import com.galvitia.cgp.data.logic.ChallengeLogic
import com.galvitia.cgp.data.logic.ChallengeCallback
import com.galvitia.cgp.data.model.ConnectionRequest
import com.galvitia.cgp.data.model.db.RequestFriendResponse
import com.galvitia.cgp.data.model.db.scan.Challenge
import com.galvitia.cgp.data.remote.ApiRequestFunction
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.di.LogicModule
import com.galvitia.cgp.di.NetworkModule
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.AppSchedulerProvider
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * The program's remote classes, joined as the Dagger modules join them and pointed at the local
 * backend by the setting, read its answers: films, cinemas and the signed-in account.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteCallsTest {
    // a Monday morning in Amsterdam, on a clock the test moves
    private val time = AtomicReference(Instant.parse("2026-03-02T09:00:00Z"))
    /**
     * Declared before the other fields, so the backend is started and set as the target before any
     * of the objects below is built.
     */
    private val backend = LocalBackend(MovingClock(time, ZoneId.of("Europe/Amsterdam"))).apply { start(); pointProgramHere() }

    private val app = ApplicationProvider.getApplicationContext<CPGApplication>()
    private val schedulers = AppSchedulerProvider()
    /**
     * The same preferences and Realm data source are passed to the auth logic, the connection
     * logic and the repository.
     */
    private val preferences = CPGPreferencesHelper(app, "cgp_prefs")
    private val realm = RealmDataSource(RealmInstanceHandler())
    private val language = CPGLanguageLogic(schedulers)
    // the backend asks for no challenge (captcha ...)
    private val challenges = object : ChallengeLogic {
        // Any challenge request fails the test with an AssertionError.
        override fun showChallenges(
            challenges: List<Challenge>, fragment: Fragment?, listener: ChallengeCallback, codeEnabled: Boolean,
            activity: Activity?, fragmentActivity: FragmentManager?
        ) = throw AssertionError("no challenge expected")
    }
    /**
     * This one authLogic feeds the Auth0 data source and is also the object the sign-in test
     * drives and reads the token from.
     */
    private val authLogic = LogicModule.provideAuthLogic(schedulers, app, challenges, language, preferences, realm)
    private val auth0 = NetworkModule.provideAuth0DataSource(authLogic)
    /**
     * The interceptor gets its own CPGUserConnectionLogic, built from the same parts, together
     * with the Auth0 source.
     */
    private val authInterceptor = AuthInterceptor(CPGUserConnectionLogic(schedulers, app, challenges, language, preferences, realm), auth0)
    private val userApi = NetworkModule.provideUserApiHelper(
        app, authInterceptor,
        NetworkModule.provideCardAuthInterceptor(), language
    )
    /**
     * Two separate OkHttp clients are built with the headers interceptor: one for the plain API
     * service and one for the authenticated helper, which also gets the auth interceptor.
     */
    private val apiService = NetworkModule.provideApiService(NetworkModule.provideOkHttpClient(CPGHeadersInterceptor(app)))
    private val repository = DataRepository(
        NetworkModule.provideApiRequestHelper(apiService, userApi, NetworkModule.provideApiHelperAuth(NetworkModule.provideOkHttpClient(CPGHeadersInterceptor(app)), authInterceptor)),
        realm, auth0, CPGCacheStorageService(realm, schedulers), preferences
    )

    @After
    fun stop() = backend.close()

    @Test
    fun aFilmAndItsScreeningsInACinemaOnADay() {
        // Fetched through the repository; the synopsis and the new flag both come from the
        // backend's data.
        val film = await(repository.getShowById("f-paper-kites", "en", null))
        assertEquals("Two brothers build the largest kite in the country.", film.synopsis)
        assertEquals(true, film.isNew)

        // Thursday in Utrecht: Quiet Dunes plays there on Fridays and Saturdays only
        val thursday = Date.from(Instant.parse("2026-03-05T12:00:00Z"))
        // The Thursday date lies at noon UTC, well within that day in the cinema's zone; the first
        // screening's time is compared as an exact instant.
        val screenings = await(repository.getShowtimes(thursday, emptyList(), "cinema-dom", "en"))
        assertEquals(listOf("f-harbour-lights", "f-orbit-nine"), screenings.map { it.idShow })
        assertEquals(Date.from(Instant.parse("2026-03-05T18:30:00Z")), screenings[0].time)
    }

    @Test
    fun theCinemasWithTheirSites() {
        val cinemas = await(userApi.getCinemas())
        // The cinemas come back in the backend's order, and the third one has two sites.
        assertEquals(listOf("Cinema Noord", "Cinema Dom", "Cinema Maas"), cinemas.map { it.name })
        assertEquals(listOf("t-maas-centrum", "t-maas-zuid"), cinemas[2].theaters.map { it.id })
    }

    @Test
    fun theSignedInAccountAndItsTokenRenewedThroughAuth0() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // login runs with the activity and its fragment manager; the loop then idles the main
        // looper until a token is stored or ten seconds pass.
        authLogic.login(ConnectionRequest("anna@mail.test", "film-2024"), activity, activity.supportFragmentManager)
        whileMainThreadRuns { authLogic.loadToken() == null }
        val signedIn = authLogic.loadToken()!!.access_token
        // loadUser goes through the auth interceptor with the token just stored.
        assertEquals("Anna", await(userApi.loadUser()).firstname)

        // two hours later the backend refuses that token: the program renews it and asks again
        time.set(time.get().plus(Duration.ofHours(2)))
        // This call succeeds only if a new token is obtained and the request is sent again; the
        // next assert shows that the stored token changed.
        assertEquals("Jansen", await(userApi.loadUser()).lastname)
        assertNotEquals(signedIn, authLogic.loadToken()!!.access_token)
    }

    @Test
    fun aFriendsRequestThatTheBackendRefusesIsLoggedThenGivesABlankAnswer() {
        val errors = mutableListOf<String>()
        // Collects only ERROR events, by formatted message, for as long as it is attached to the
        // app logger.
        val logged = object : AppenderBase<ILoggingEvent>() {
            override fun append(event: ILoggingEvent) { if (event.level == Level.ERROR) errors.add(event.formattedMessage) }
        }.apply { start() }
        AppLogger.logger!!.addAppender(logged)
        // friends are not served: 404
        val url = backend.url + "/apps.movies.example/api/en/friends"
        @Suppress("UNCHECKED_CAST")
        val answer = await(ApiRequestFunction(repository.remoteDataSource, url, 0)() as Observable<RequestFriendResponse>)
        // Detached as soon as the answer is in, before the asserts run.
        AppLogger.logger!!.detachAppender(logged)
        // A refused request yields a response with no code rather than an error, plus an ERROR
        // entry that begins with the url followed by " : ".
        assertNull(answer.code)
        assertTrue(errors.toString(), errors.any { it.startsWith("$url : ") })
    }

    /** The first item of [stream], fetched on a background thread as the program does, the main thread running. */
    private fun <T : Any> await(stream: Observable<T>): T {
        // Holds either the item or the error, so a single null check covers both outcomes.
        val result = AtomicReference<Any>()
        // firstOrError reduces the stream to one item or an error; subscribing on io keeps the
        // call off the thread that idles the looper.
        stream.firstOrError().subscribeOn(Schedulers.io()).subscribe({ result.set(it) }, { result.set(it) })
        // Waits up to ten seconds and rethrows an error unchanged; if nothing has arrived by then,
        // the cast to T fails.
        whileMainThreadRuns { result.get() == null }
        (result.get() as? Throwable)?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return result.get() as T
    }

    /**
     * Idles the main looper every 10 ms while the condition holds, and stops after ten seconds
     * even if it still holds, leaving the caller's next step to fail.
     */
    private fun whileMainThreadRuns(waiting: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (waiting() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A clock whose instant is whatever the shared reference holds, so setting the reference moves
     * the backend's time; withZone keeps the same reference.
     */
    private class MovingClock(private val time: AtomicReference<Instant>, private val zone: ZoneId) : Clock() {
        override fun getZone(): ZoneId = zone
        override fun withZone(zone: ZoneId): Clock = MovingClock(time, zone)
        override fun instant(): Instant = time.get()
    }
}
