package backend

import com.galvitia.cgp.data.model.db.cinemasResponseListToCinemasList
import com.galvitia.cgp.data.model.db.showTimeResponseListToShowTimesList
import com.galvitia.cgp.data.model.db.showsListResponseV5ListToShowsList
import com.galvitia.cgp.data.model.db.tunnel.listTicketResponseToListTicket
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.remote.ApiClientEndPoints
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHelperAuth
import com.galvitia.cgp.data.remote.ApiService
import com.rx2androidnetworking.Rx2AndroidNetworking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.util.Date

/** The program's remote classes, pointed at the local backend by the setting, read its answers. */
@RunWith(RobolectricTestRunner::class)
class RemoteCallsTest {
    // a Monday morning in Amsterdam
    private val backend = LocalBackend(Clock.fixed(Instant.parse("2026-03-02T09:00:00Z"), ZoneId.of("Europe/Amsterdam")))
        .apply { start(); pointProgramHere() }

    private val retrofit = Retrofit.Builder().baseUrl(ApiEndPoints.getLocalizedAPIURLV1()).client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @After
    fun stop() = backend.close()

    @Test
    fun filmsAndTheirScreeningsOfADay() {
        val api = retrofit.create(ApiService::class.java)
        val films = api.getShowsApiV5(ApiEndPoints.getLocalizedAPIURLV6() + ApiEndPoints.ENDPOINT_SHOWS, "en")
            .blockingFirst().body()!!.showsListResponseV5ListToShowsList(false)
        assertEquals(listOf("Harbour Lights", "Paper Kites", "Orbit Nine", "Quiet Dunes", "Winter Bears"), films.map { it.name })
        assertEquals(listOf("Paper Kites"), films.filter { it.isNew }.map { it.name })

        val url = ApiEndPoints.getLocalizedAPIURLV3() + ApiEndPoints.ENDPOINT_SHOW_TIMES
            .replace("{idCinema}", "cinema-dom").replace("{date}", "2026-03-05")
        val screenings = api.getShowTimesApi(url, "en").blockingFirst().body()!!.showTimeResponseListToShowTimesList("", "2026-03-05")
        assertEquals(listOf("f-harbour-lights", "f-orbit-nine"), screenings.map { it.idShow })
        assertEquals(Date.from(Instant.parse("2026-03-05T18:30:00Z")), screenings[0].time)
    }

    @Test
    fun cinemasWithTheirSites() {
        val api = retrofit.create(ApiService::class.java)
        val cinemas = api.getCinemasApi(ApiEndPoints.getLocalizedAPIURLV4() + ApiEndPoints.ENDPOINT_CINEMAS, "nl")
            .blockingFirst().body()!!.cinemasResponseListToCinemasList()
        assertEquals(listOf("Cinema Noord", "Cinema Dom", "Cinema Maas"), cinemas.map { it.name })
        assertEquals(listOf("t-maas-centrum", "t-maas-zuid"), cinemas[2].theaters.map { it.id })
    }

    @Test
    fun theTicketsOfTheSignedInAccount() {
        val token = Rx2AndroidNetworking.post(ApiClientEndPoints.ENDPOINT_LOGIN.replace("{language}", "nl", true))
            .addJSONObjectBody(JSONObject().put("login", "anna@mail.test").put("password", "film-2024"))
            .build().getObjectObservable(JwtToken::class.java).blockingFirst()
        assertTrue(token.access_token.isNotEmpty())
        val authorized = retrofit.newBuilder().client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${token.access_token}").build())
        }.build()).build()
        val tickets = authorized.create(ApiHelperAuth::class.java)
            .getAllTicketsApi(ApiEndPoints.ticketsUrl() + ApiEndPoints.ENDPOINT_COMPTE_EBILLET)
            .blockingFirst().body()!!.listTicketResponseToListTicket()
        assertEquals(listOf("Orbit Nine", "Harbour Lights"), tickets.map { it.movieName })
        assertEquals(Date.from(Instant.parse("2026-03-03T20:15:00Z")), tickets[0].startShowingDateWithTimezone)
    }
}
