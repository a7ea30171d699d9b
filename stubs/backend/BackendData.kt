/*
 * Stand-in for the data behind the app's backend hosts (catalogue, account and ticket services under
 * *.example, see data/remote): the films, cinemas, shows, tags and accounts that the local server
 * answers from, read from the resource backend/backend-data.json, and what the server computes from
 * them for a day (screenings, days of a film in a cinema, tickets of an account). Dates in the data
 * are counted in days from the server's today, so the programme always lies around the current day.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class BackendData(private val root: JsonObject, private val clock: Clock) {

    val zone: ZoneId = ZoneId.of(root.get("timeZone").asString)
    val defaultLanguage: String = root.get("defaultLanguage").asString
    private val programmeDays = root.get("programmeDays").asLong
    private val newForDays = root.get("newForDays").asLong

    /** A screening of a film on a day, as the schedules make it. */
    class Screening(val film: JsonObject, val theater: JsonObject, val cinema: JsonObject, val schedule: JsonObject, val start: ZonedDateTime) {
        val filmId: String get() = film.string("id")!!
        val refCmd: String
            get() = theater.string("refVista") + "-" + filmId + "-" + start.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm"))
    }

    /** A signed-in session: the account, its two tokens and the end of the access token. */
    class Session(val account: JsonObject, val accessToken: String, val refreshToken: String, val expires: ZonedDateTime)

    private val sessions = ArrayList<Session>()

    /** Scan tokens handed out with a scanned card: token -> (card number, account or null). */
    private val scanTokens = HashMap<String, Pair<String, JsonObject?>>()

    fun today(): LocalDate = LocalDate.now(clock.withZone(zone))

    fun now(): ZonedDateTime = ZonedDateTime.now(clock.withZone(zone))

    fun section(name: String): JsonArray = root.getAsJsonArray(name)

    fun objects(name: String): List<JsonObject> = section(name).map { it.asJsonObject }

    fun settings(): JsonObject = root.getAsJsonObject("settings")

    fun home(): JsonObject = root.getAsJsonObject("home")

    fun preferences(): JsonObject = root.getAsJsonObject("preferences")

    fun film(id: String): JsonObject? = objects("films").firstOrNull { it.string("id") == id }

    fun cinema(id: String): JsonObject? = objects("cinemas").firstOrNull { it.string("id") == id }

    fun cinemaOfTheater(theaterId: String): JsonObject? =
        objects("cinemas").firstOrNull { cinema -> theaters(cinema).any { it.string("id") == theaterId } }

    fun theaters(cinema: JsonObject): List<JsonObject> = cinema.getAsJsonArray("theaters").map { it.asJsonObject }

    fun theater(id: String): JsonObject? = objects("cinemas").flatMap { theaters(it) }.firstOrNull { it.string("id") == id }

    fun releaseDate(film: JsonObject): LocalDate = today().plusDays(film.get("releaseInDays").asLong)

    /** The days of the programme: today and the days after it that the cinemas have planned. */
    fun programme(): List<LocalDate> = (0 until programmeDays).map { today().plusDays(it) }

    fun isNew(film: JsonObject): Boolean {
        val release = releaseDate(film)
        return !release.isAfter(today()) && release.plusDays(newForDays).isAfter(today())
    }

    /** The screenings of [day] that [keep] lets through; none outside the programme. */
    fun screenings(day: LocalDate, keep: (Screening) -> Boolean = { true }): List<Screening> {
        if (day.isBefore(today()) || !day.isBefore(today().plusDays(programmeDays))) return emptyList()
        val result = ArrayList<Screening>()
        for (schedule in objects("schedules")) {
            val film = film(schedule.string("show")!!) ?: continue
            if (day.isBefore(releaseDate(film))) continue
            val weekdays = schedule.getAsJsonArray("weekdays")?.map { it.asInt }
            if (weekdays != null && day.dayOfWeek.value !in weekdays) continue
            val theater = theater(schedule.string("theater")!!) ?: continue
            val cinema = cinemaOfTheater(theater.string("id")!!) ?: continue
            for (time in schedule.getAsJsonArray("times")) {
                val screening = Screening(film, theater, cinema, schedule, day.atTime(LocalTime.parse(time.asString)).atZone(zone))
                if (keep(screening)) result.add(screening)
            }
        }
        return result.sortedBy { it.start }
    }

    /** The screening that [refCmd] names, looked for on the days of the programme. */
    fun screening(refCmd: String): Screening? =
        programme().firstNotNullOfOrNull { day -> screenings(day) { it.refCmd == refCmd }.firstOrNull() }

    /** Seats sold for a screening: those of every account's bookings of it. */
    fun seatsSold(screening: Screening): Int =
        objects("accounts").flatMap { bookings(it) }.filter { it.second?.refCmd == screening.refCmd }
            .sumOf { it.first.getAsJsonArray("seats").size() }

    /** The bookings of an account, each with its screening (null when the schedules no longer hold it). */
    fun bookings(account: JsonObject): List<Pair<JsonObject, Screening?>> =
        account.getAsJsonArray("bookings").map { it.asJsonObject }.map { booking ->
            val film = film(booking.string("show")!!)
            val theater = theater(booking.string("theater")!!)
            val cinema = theater?.let { cinemaOfTheater(it.string("id")!!) }
            val schedule = objects("schedules").firstOrNull {
                it.string("show") == booking.string("show") && it.string("theater") == booking.string("theater")
            }
            val start = today().plusDays(booking.get("inDays").asLong).atTime(LocalTime.parse(booking.string("time"))).atZone(zone)
            booking to if (film != null && theater != null && cinema != null && schedule != null) {
                Screening(film, theater, cinema, schedule, start)
            } else null
        }

    // ------------------------------------------------------------------ accounts and sessions

    /** What an account feels about films: {show, intention (wants to see it), emotion (its rating), isSeen}. */
    fun feelings(account: JsonObject): List<JsonObject> = account.getAsJsonArray("feelings")?.map { it.asJsonObject } ?: emptyList()

    /**
     * Stores what [account] now feels about the film [show], as a film's page sends it: an intention
     * above 0 (else none), an emotion above 0 (0 takes it back, none keeps the stored one), and a film
     * once seen stays seen. A feeling left with nothing is dropped. Returns the feeling as stored.
     */
    fun feel(account: JsonObject, show: String, intention: Int?, emotion: Int?, seen: Boolean): JsonObject {
        val feelings = account.getAsJsonArray("feelings") ?: JsonArray().also { account.add("feelings", it) }
        val feeling = feelings.map { it.asJsonObject }.firstOrNull { it.string("show") == show }
            ?: JsonObject().apply { addProperty("show", show) }.also { feelings.add(it) }
        if (intention != null && intention > 0) feeling.addProperty("intention", intention) else feeling.remove("intention")
        if (emotion != null && emotion > 0) feeling.addProperty("emotion", emotion) else if (emotion != null) feeling.remove("emotion")
        if (seen) feeling.addProperty("isSeen", true)
        if (!feeling.has("intention") && !feeling.has("emotion") && feeling.get("isSeen")?.asBoolean != true) feelings.remove(feeling)
        return feeling
    }

    fun signIn(login: String?, password: String?): Session? {
        val account = objects("accounts").firstOrNull {
            it.string("login").equals(login, ignoreCase = true) && it.string("password") == password
        } ?: return null
        return openSession(account)
    }

    /** A new session for the account of [refreshToken]; the old session ends. */
    fun refresh(refreshToken: String?): Session? {
        val old = sessions.firstOrNull { it.refreshToken == refreshToken } ?: return null
        sessions.remove(old)
        return openSession(old.account)
    }

    /** Ends the session of [refreshToken] (its access token with it), if there is one. */
    fun endSession(refreshToken: String?) {
        sessions.removeIf { it.refreshToken == refreshToken }
    }

    private fun openSession(account: JsonObject): Session =
        Session(account, UUID.randomUUID().toString(), UUID.randomUUID().toString(), now().plusSeconds(TOKEN_SECONDS))
            .also { sessions.add(it) }

    /** The account whose access token [authorization] ("Bearer token") carries, while the token lasts. */
    fun accountOf(authorization: String?): JsonObject? {
        val token = authorization?.removePrefix("Bearer ")?.trim() ?: return null
        return sessions.firstOrNull { it.accessToken == token && now().isBefore(it.expires) }?.account
    }

    fun card(number: String): JsonObject? = objects("cards").firstOrNull { it.string("num") == number }

    /** A token that lets [account] (or whoever signs in next, when null) attach the card [number]. */
    fun scanToken(number: String, account: JsonObject?): String =
        UUID.randomUUID().toString().also { scanTokens[it] = number to account }

    fun scanned(token: String?): Pair<String, JsonObject?>? = token?.removePrefix("Bearer ")?.trim()?.let { scanTokens[it] }

    companion object {
        const val RESOURCE = "/backend/backend-data.json"

        /** How long an access token lasts. */
        const val TOKEN_SECONDS = 3600L

        fun load(clock: Clock): BackendData {
            val stream = BackendData::class.java.getResourceAsStream(RESOURCE)
                ?: throw IllegalStateException("Missing resource $RESOURCE")
            val root = stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
            return BackendData(root, clock)
        }
    }
}

fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it is JsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else null
}

/**
 * A copy of [element] for an answer: texts given per language ("@nl", "@en") become the text in
 * [language] (else the first given), and paths of images, videos and shop pages ("/images/...") become
 * addresses on [base], this server.
 */
fun localized(element: JsonElement?, language: String, base: String): JsonElement = when {
    element == null || element.isJsonNull -> JsonNull.INSTANCE
    element.isJsonArray -> JsonArray().also { copy -> element.asJsonArray.forEach { copy.add(localized(it, language, base)) } }
    element.isJsonObject -> {
        val source = element.asJsonObject
        if (source.size() > 0 && source.keySet().all { it.startsWith("@") }) {
            source.get("@$language") ?: source.entrySet().first().value
        } else {
            JsonObject().also { copy -> source.entrySet().forEach { (key, value) -> copy.add(key, localized(value, language, base)) } }
        }
    }
    element.asJsonPrimitive.isString && element.asString.let { it.startsWith("/images/") || it.startsWith("/videos/") || it.startsWith("/shop/") } ->
        JsonPrimitive(base + element.asString)
    else -> element
}
