/*
 * Runs DataRepository against a MockWebServer whose URL goes into the ApiEndPoints backend
 * property before each test and is removed after it. Each test queues the server's answers in the
 * order the repository asks for them, a success and then failure codes. A later call therefore
 * finds the network failing and must answer from what an earlier call or saveShowTimes stored in
 * Realm. The tests cover the show times of chosen theaters, of all a cinema's theaters and of one
 * technology, and the cinema details, including an id never stored.
 */
package com.galvitia.cgp.data.repository

import com.galvitia.cgp.data.DataLayer
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.remote.ApiEndPoints
import io.realm.RealmList
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun pointTheHostsAtTheServer() {
        server.start()
        // Set in @Before so every repository a test builds sees the server's address.
        System.setProperty(ApiEndPoints.BACKEND_URL_PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() {
        // Cleared before the shutdown so a later test does not read this server's address.
        System.clearProperty(ApiEndPoints.BACKEND_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun showTimesOfTheTheatersAskedForAreFetchedAndAnsweredFromRealmWhenOffline() {
        server.enqueue(MockResponse().setBody(
            """[{"refCmd":"a1","idShow":"s1","theater":"t1"},{"refCmd":"b1","idShow":"s1","theater":"t2"}]"""))
        // The second call gets a 500, so it has to answer from Realm.
        server.enqueue(MockResponse().setResponseCode(500))
        val repository = DataLayer.repository(OkHttpClient())
        // a moment of that day in the cinemas' zone, whose day the request names
        val day = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam")).apply { set(2031, Calendar.MARCH, 4) }.time

        val fetched = repository.getShowtimes(day, listOf("t1"), "c9", "nl").blockingFirst()
        // Only t1 was asked for, so b1 of t2 is dropped even though the server sent it.
        assertEquals(listOf("a1"), fetched.map { it.refCmd })
        val request = server.takeRequest()
        assertEquals("/apps.service.example/api/v3/cinema/c9/showtimes/2031-03-04", request.requestUrl!!.encodedPath)
        // The day goes in the request path as year-month-day, and the language goes as a query
        // parameter.
        assertEquals("nl", request.requestUrl!!.queryParameter("language"))

        val offline = repository.getShowtimes(day, listOf("t1"), "c9", "nl").blockingFirst()
        // With the network down, the show time stored by the first call comes back for the same
        // day and theater.
        assertEquals(listOf("a1"), offline.map { it.refCmd })
    }

    @Test
    fun storedShowTimesOfAllTheatersAnsweredOfflineAreOnlyTheCinemas() {
        server.enqueue(MockResponse().setResponseCode(500))
        val repository = DataLayer.repository(OkHttpClient())
        repository.realmDataSource.executeTransaction { realm ->
            realm.insertOrUpdate(Cinema(id = "c7", theaters = RealmList(Theater(id = "t7"))))
        }
        repository.saveShowTimes(listOf(
            ShowTime(refCmd = "own-1", theater = "t7", dateShow = "2031-06-03"),
            ShowTime(refCmd = "other-1", theater = "t8", dateShow = "2031-06-03"),
            ShowTime(refCmd = "imax-1", theater = "t9", dateShow = "2031-06-03", idTechno = "imax", isForTechnos = true)
        ))
        val day = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam")).apply { set(2031, Calendar.JUNE, 3) }.time

        val offline = repository.getShowtimes(day, emptyList(), "c7", "nl").blockingFirst()
        // An empty theater list means the cinema's own theaters, here only t7, so other-1 of t8
        // and the technology show time imax-1 are left out.
        assertEquals(listOf("own-1"), offline.map { it.refCmd })
    }

    @Test
    fun cinemaDetailsAreKeptAndAnsweredFromRealmWhenOffline() {
        server.enqueue(MockResponse().setBody(
            """{"id":"c9","priceTerms":"terms","legends":{"3D":"relief"},"ecards":[4,7],"prices":[]}"""))
        // Two failures are queued: one for the stored cinema and one for the unknown id.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setResponseCode(503))
        val repository = DataLayer.repository(OkHttpClient())

        val fetched = repository.getCinemaDetail("c9", "fr").blockingFirst()
        assertEquals("terms", fetched.priceTerms)
        assertEquals(listOf("3D"), fetched.legends!!.map { it.key })
        assertEquals("/apps.service.example/api/v1/cinema/c9/details", server.takeRequest().requestUrl!!.encodedPath)

        val offline = repository.getCinemaDetail("c9", "fr").blockingFirst()
        assertEquals(listOf(4, 7), offline.ecards.toList())

        // c10 was never stored, so with the network failing the stream ends in an error without a
        // value.
        val unknown = repository.getCinemaDetail("c10", "fr").test().apply { awaitTerminalEvent() }
        unknown.assertNoValues()
        assertEquals(1, unknown.errorCount())
    }

    @Test
    fun storedShowTimesOfATechnologyAreOnlyThatTechnologys() {
        val repository = DataLayer.repository(OkHttpClient())
        repository.saveShowTimes(listOf(
            ShowTime(refCmd = "imax-1", dateShow = "2031-05-06", idTechno = "imax", isForTechnos = true),
            ShowTime(refCmd = "4dx-1", dateShow = "2031-05-06", idTechno = "4dx", isForTechnos = true),
            ShowTime(refCmd = "plain-1", dateShow = "2031-05-06")
        ))

        val stored = repository.loadShowTimesFromDb("imax", "2031-05-06").blockingFirst()
        // Only the show time marked for technologies with idTechno "imax" on that day is returned;
        // the 4dx one and the plain one are not.
        assertEquals(listOf("imax-1"), stored.map { it.refCmd })
    }
}
