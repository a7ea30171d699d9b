/*
 * Starts LocalBackend on a fixed clock and calls it over HTTP with OkHttp, so its answers depend
 * on that clock's day and never on real time. The call helper returns the status code together
 * with the parsed JSON body, or null when the body is empty, and adds a bearer header whenever a
 * token is given. Every path is appended to the address returned by start, and the @After step
 * closes the backend.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/** The local backend's own rules: the schedules' days, sign-in and the scan of a card to attach. */
class LocalBackendTest {
    // a Monday morning in Amsterdam
    private val backend = LocalBackend(Clock.fixed(Instant.parse("2026-03-02T09:00:00Z"), ZoneId.of("Europe/Amsterdam")))
    /**
     * The base address that each call's path is appended to.
     */
    private val base = backend.start()
    private val client = OkHttpClient()

    @After
    fun stop() = backend.close()

    /**
     * When a body is given it is sent as application/json; GET calls pass null, so they send no
     * body.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, JsonElement?> {
        val request = Request.Builder().url(base + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .build()
        // use closes the response; the body is read once and parsed only when it is not empty.
        client.newCall(request).execute().use { response ->
            return response.code to response.body!!.string().takeIf { it.isNotEmpty() }?.let { JsonParser.parseString(it) }
        }
    }

    @Test
    fun screeningsFollowTheWeekdaysAndReleaseOfTheSchedules() {
        // Quiet Dunes plays in Utrecht on Fridays and Saturdays only
        val (_, friday) = call("GET", "/apps.movies.example/api/v4/cinema/cinema-dom/showtimes/2026-03-06?language=en")
        // The Friday list holds these three films in this order, and Quiet Dunes is among them
        // because Friday is one of its days.
        assertEquals(listOf("f-harbour-lights", "f-orbit-nine", "f-quiet-dunes"), friday!!.asJsonArray.map { it.asJsonObject["idShow"].asString })
        // Winter Bears opens in nine days: its first day in this cinema's programme is its release
        val (_, shows) = call("GET", "/apps.movies.example/api/v4/cinema/cinema-noord/shows")
        // The film's first listed day is its release day, nine days after the clock's Monday.
        assertEquals("2026-03-11", shows!!.asJsonObject["shows"].asJsonObject["f-winter-bears"].asJsonObject["days"].asJsonArray[0].asString)
        // An unknown cinema id gives 404.
        assertEquals(404, call("GET", "/apps.movies.example/api/v4/cinema/nowhere/showtimes/2026-03-05").first)
    }

    @Test
    fun aScannedCardIsAttachedToTheAccountThatScannedIt() {
        // A wrong password is refused with 401, while the right one returns an access_token.
        assertEquals(401, call("POST", "/s.service.example/api/nl/login", """{"login":"anna@mail.test","password":"wrong"}""").first)
        val token = call("POST", "/s.service.example/api/nl/login", """{"login":"anna@mail.test","password":"film-2024"}""")
            .second!!.asJsonObject["access_token"].asString
        // Asking for the ticket list without a token gives 401.
        assertEquals(401, call("GET", "/s.tickets.example/api/app/compte/ebillet").first)

        // The scan is sent with the account token and returns a card token under i.tk. That card
        // token, not the account's, authorises the PATCH that attaches the card.
        val scan = call("POST", "/s.cinema.example/api/app/scan", """{"num":"7001000000029"}""", token).second!!.asJsonObject
        val cardToken = scan["i"].asJsonObject["tk"].asString
        assertEquals(200, call("PATCH", "/s.cinema.example/api/accounts/prepaids", "{}", cardToken).first)
        val prepaids = call("GET", "/c.service.example/api/v1/accounts/me/prepaids?language=nl", token = token).second!!.asJsonArray
        // Once the card is attached, the account's prepaids list both types in this order.
        assertEquals(listOf("CINEPASS", "SUBSCRIPTION"), prepaids.map { it.asJsonObject["type"].asString })
        // An unknown card number gives 404.
        assertEquals(404, call("POST", "/s.cinema.example/api/app/scan", """{"num":"123"}""").first)
    }
}
