/*
 * Stand-in for the app's backend hosts (*.example): answers the REST calls that the remote classes
 * make (data/remote ApiService, ApiHelperAuth, GooglePayService, the user and preferences helpers,
 * the catalogue and account view models), each answer computed from BackendData and the request.
 * With the setting cgp.backend.url every host becomes the first path segment under this server
 * (http://127.0.0.1:port/apps.movies.example/api/v6/shows); a path without it (a Retrofit path that
 * starts with "/") is answered the same way. Languages come from ?language= or api/{language}/.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Base64

class BackendDispatcher(private val data: BackendData) : Dispatcher() {

    /** One request as a route sees it: the path's groups, the language, the caller's account. */
    inner class Call(val request: RecordedRequest, val groups: List<String>, val language: String, val base: String) {
        val account: JsonObject? by lazy { data.accountOf(request.getHeader("Authorization")) }
        val body: JsonObject by lazy {
            val text = request.body.readUtf8()
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }

        fun query(name: String): String? = request.requestUrl?.queryParameter(name)

        fun out(element: JsonElement?): JsonElement = localized(element, language, base)
    }

    private class Route(val methods: Set<String>, pattern: String, val answer: (Call) -> MockResponse) {
        val regex = Regex(pattern)
    }

    /** The sign-in service's web sign-in. */
    private val webSignIn = WebSignIn(data)

    private val routes: List<Route> = listOf(
        // catalogue (apps.* hosts, api/v1 ... api/v6)
        get("api/v\\d+/settings") { ok(it.out(data.settings())) },
        get("api/v\\d+/versions") { ok(it.out(data.section("versions"))) },
        get("api/v\\d+/content-ratings") { ok(it.out(data.section("contentRatings"))) },
        get("api/v\\d+/tags") { ok(it.out(data.section("tags"))) },
        get("api/v\\d+/cinemas") { call -> ok(JsonArray().also { list -> data.objects("cinemas").forEach { list.add(cinema(call, it)) } }) },
        get("api/v\\d+/cinema/([^/]+)/details") { cinemaDetails(it) },
        get("api/v\\d+/cinema/([^/]+)/shows") { call ->
            val cinema = data.cinema(call.groups[0]) ?: return@get notFound("cinema")
            ok(showDays(call) { it.cinema == cinema })
        },
        get("api/v\\d+/cinema/([^/]+)/showtimes/([^/]+)") { call ->
            val cinema = data.cinema(call.groups[0]) ?: return@get notFound("cinema")
            val day = day(call.groups[1]) ?: return@get badRequest("date")
            ok(screenings(call, day) { it.cinema == cinema })
        },
        get("api/v\\d+/shows") { call -> ok(JsonArray().also { list -> data.objects("films").forEach { list.add(film(call, it)) } }) },
        get("api/v\\d+/show/external/([^/]+)") { call ->
            data.objects("films").firstOrNull { it.string("externalId") == call.groups[0] }?.let { ok(film(call, it)) } ?: notFound("show")
        },
        get("api/v\\d+/show/([^/]+)/cinemas") { call ->
            val film = data.film(call.groups[0]) ?: return@get notFound("show")
            val cinemas = data.programme().flatMap { day -> data.screenings(day) { it.film == film } }
                .map { it.cinema.string("id")!! }.distinct()
            ok(JsonObject().apply { addProperty("idShow", film.string("id")); add("cinemas", strings(cinemas)) })
        },
        // what the accounts feel about a film: how many rated it, how many want to see it
        get("api/v\\d+/show/([^/]+)/hot") { call ->
            val film = data.film(call.groups[0]) ?: return@get notFound("show")
            val feelings = data.objects("accounts").flatMap { data.feelings(it) }.filter { it.string("show") == film.string("id") }
            ok(JsonObject().apply {
                addProperty("showId", film.string("id"))
                addProperty("totalEmotion", feelings.count { it.has("emotion") })
                addProperty("totalIntention", feelings.count { it.has("intention") })
            })
        },
        get("api/v\\d+/show/([^/]+)") { call -> data.film(call.groups[0])?.let { ok(film(call, it)) } ?: notFound("show") },
        get("api/v\\d+/home/highlighted") { call ->
            val playing = data.programme().flatMap { day -> data.screenings(day) }.map { it.filmId }.toSet()
            ok(strings(data.home().getAsJsonArray("highlighted").map { it.asString }.filter { it in playing }))
        },
        get("api/v\\d+/home/current") { homeEntries(it, "current") },
        get("api/v\\d+/home/featuring") { homeEntries(it, "featuring") },
        get("api/v\\d+/news") { call -> ok(call.out(dated(data.objects("news"), "releaseStartDate", "releaseEndDate"))) },
        get("api/v\\d+/alerts") { call -> ok(call.out(dated(data.objects("alerts"), "startDate", "endDate"))) },
        get("api/v\\d+/(?:vouchers|ecards)") { ok(it.out(data.section("vouchers"))) },
        get("api/v\\d+/gpxp") { call ->
            ok(JsonArray().also { list ->
                data.objects("technos").forEach { techno ->
                    val cinemas = data.objects("cinemas").filter { techno.string("id") in it.getAsJsonArray("tags").map { tag -> tag.asString } }
                    list.add(call.out(techno).asJsonObject.apply { add("cinemas", strings(cinemas.map { it.string("id")!! })) })
                }
            })
        },
        get("api/v\\d+/gpxp/([^/]+)/highlighted") { call ->
            ok(strings(data.programme().flatMap { day -> data.screenings(day) { it.hasTag(call.groups[0]) } }.map { it.filmId }.distinct()))
        },
        get("api/v\\d+/gpxp/([^/]+)/shows") { call -> ok(showDays(call) { it.hasTag(call.groups[0]) }) },
        get("api/v\\d+/gpxp/([^/]+)/showtimes/([^/]+)") { call ->
            val day = day(call.groups[1]) ?: return@get badRequest("date")
            ok(screenings(call, day) { it.hasTag(call.groups[0]) })
        },
        get("api/v\\d+/gpxp/([^/]+)/([^/]+)/shows") { call ->
            val cinema = data.cinema(call.groups[1]) ?: return@get notFound("cinema")
            ok(showDays(call) { it.hasTag(call.groups[0]) && it.cinema == cinema })
        },

        // the full search of the explore tab (www host)
        get("api/search/full") { search(it) },

        // sign-in and account (s.service / c.service / c.cinema hosts)
        post("api/[a-z]{2}/login") { call ->
            val session = data.signIn(call.body.string("login"), call.body.string("password"))
                ?: return@post error(401, "invalid_grant", "Wrong login or password")
            ok(token(session))
        },
        post("api/[a-z]{2}/refresh-authentication") { call ->
            data.refresh(call.body.string("refreshCode"))?.let { ok(token(it)) }
                ?: error(401, "invalid_grant", "Unknown refresh code")
        },
        // web sign-in: Auth0's authorize page, its logout page, its revocation of a refresh token at
        // sign-out and the key of its ID tokens (WebSignIn);
        // its code exchange is the authorization_code grant of oauth/token below
        get("authorize") { webSignIn.authorize(it.request) },
        post("authorize") { webSignIn.submit(it.request) },
        get("v2/logout") { webSignIn.logout(it.request) },
        post("oauth/revoke") { webSignIn.revoke(it.body) },
        get("\\.well-known/jwks\\.json") { webSignIn.jwks() },
        // Auth0's token renewal (AuthenticationAPIClient.renewAuth) of a session signed in here, and the
        // web sign-in's code exchange
        post("oauth/token") { call ->
            if (call.body.string("grant_type") == "authorization_code") return@post webSignIn.exchange(call.body, issuer(call.request))
            // Only the refresh_token and authorization_code grants are answered, and any other
            // grant gets 400 unsupported_grant_type. Auth0's token endpoint also accepts grants
            // such as client_credentials and password.
            if (call.body.string("grant_type") != "refresh_token") return@post error(400, "unsupported_grant_type", "Only refresh_token")
            val session = data.refresh(call.body.string("refresh_token"))
                ?: return@post error(403, "invalid_grant", "Unknown or expired refresh token")
            ok(JsonObject().apply {
                addProperty("access_token", session.accessToken)
                addProperty("refresh_token", session.refreshToken)
                // The ID token is unsigned ("alg":"none") and its only claim is sub. Auth0 signs
                // its ID tokens (RS256 or HS256), and under OpenID Connect they also carry iss,
                // aud, exp and iat, so a client that checks the signature or those claims rejects
                // this one.
                addProperty("id_token", jwt(JsonObject().apply { addProperty("sub", session.account.getAsJsonObject("account").string("id")) }))
                addProperty("token_type", "Bearer")
                addProperty("expires_in", BackendData.TOKEN_SECONDS)
                addProperty("scope", call.body.string("scope"))
            })
        },
        get("api/[a-z]{2}/preferences") { call ->
            val answer = call.out(data.preferences()).asJsonObject
            answer.addProperty("sendNewsletter", call.account?.getAsJsonObject("account")?.get("sendNewsletter")?.asBoolean ?: false)
            ok(answer)
        },
        route(setOf("PATCH", "POST", "PUT"), "(?:.*/)?accounts/me/newsletters") { newsletters(it) },
        get("(?:.*/)?accounts/me/prepaids") { call ->
            val account = call.account ?: return@get unauthorized()
            ok(JsonArray().also { list -> account.getAsJsonArray("prepaids").forEach { list.add(prepaid(call, it.asJsonObject)) } })
        },
        route(setOf("PATCH", "POST", "PUT"), "(?:.*/)?accounts/prepaids") { attachPrepaid(it) },
        get("(?:.*/)?accounts/me") { call ->
            val account = call.account ?: return@get unauthorized()
            ok(accountAnswer(call, account))
        },
        post("api/app/scan") { scan(it) },
        // the signed-in account's feelings, each with its film (apps.cinema host)
        get("api/v\\d+/client/feelings") { call ->
            val account = call.account ?: return@get unauthorized()
            ok(JsonArray().also { list ->
                data.feelings(account).forEach { feeling ->
                    val shown = data.film(feeling.string("show")!!) ?: return@forEach
                    list.add(JsonObject().apply {
                        add("show", film(call, shown))
                        add("intention", feeling.get("intention"))
                        add("emotion", feeling.get("emotion"))
                        addProperty("isSeen", feeling.get("isSeen")?.asBoolean ?: false)
                    })
                }
            })
        },

        // the signed-in account's feeling on each film (apps.cinema host)
        get("api/v\\d+/client/shows") { call ->
            val account = call.account ?: return@get unauthorized()
            ok(JsonArray().also { list ->
                data.feelings(account).forEach { feeling ->
                    list.add(JsonObject().apply {
                        addProperty("id", account.getAsJsonObject("account").string("id") + "-" + feeling.string("show"))
                        addProperty("showId", feeling.string("show"))
                        add("intention", feeling.get("intention"))
                        add("emotion", feeling.get("emotion"))
                        addProperty("isSeen", feeling.get("isSeen")?.asBoolean ?: false)
                    })
                }
            })
        },

        // tickets and the wallet pass (s.tickets host, Google Pay)
        get("api/app/compte/ebillet") { call ->
            val account = call.account ?: return@get unauthorized()
            ok(tickets(call, account) { true })
        },
        get("api/app/compte/([^/]+)/ebillet") { call ->
            val account = call.account ?: return@get unauthorized()
            val tickets = tickets(call, account) { it.string("orderRef") == call.groups[0] }
            if (tickets.size() == 0) notFound("order") else ok(tickets)
        },
        // the language as two letters or as the app's locale tag (en-US)
        get("api/google/[a-z]{2}(?:-[A-Za-z]{2})?/eventTicket/([^/]+)") { eventTicket(it) },
        post("(?:.*/)?jwt/?") { call ->
            val pass = call.body.string("jwt") ?: return@post badRequest("jwt")
            // The posted JWT is decoded without checking its signature or algorithm, and any
            // payload is accepted. Google Wallet's jwt endpoint takes only a JWT signed with the
            // issuer's service account key. Its answer carries saveUri with a resources list, not
            // a re-issued jwt as here.
            val claims = runCatching { JsonParser.parseString(decode(pass.split(".")[1])).asJsonObject }.getOrNull()
                ?: return@post badRequest("jwt")
            val saved = JsonObject().apply {
                addProperty("iss", call.query("key") ?: "")
                addProperty("typ", "savetowallet")
                add("payload", claims.get("payload") ?: claims)
            }
            // The JWT that goes into saveUri is unsigned ("alg":"none") and its iss is whatever
            // ?key= held, or empty. Google Wallet opens a save link only for a JWT signed with
            // RS256 by a service account, whose email is the iss.
            val signed = jwt(saved)
            ok(JsonObject().apply {
                addProperty("jwt", signed)
                addProperty("saveUri", "https://pay.google.com/gp/v/save/$signed")
            })
        },

        // the account's cards, advantages and goodies; a page of the site opened signed in (authUrl)
        get("(?:.*/)?accounts/me/cards") { call ->
            val account = call.account ?: return@get unauthorized()
            ok(JsonArray().also { list -> account.getAsJsonArray("memberCards")?.forEach { list.add(memberItem(call, it.asJsonObject, "expiryDate")) } })
        },
        get("(?:.*/)?accounts/me/(advantages|goodies)") { call ->
            val account = call.account ?: return@get unauthorized()
            ok(JsonArray().also { list -> account.getAsJsonArray(call.groups[0])?.forEach { list.add(memberItem(call, it.asJsonObject, "expirationDate")) } })
        },
        // the asked page as is without a session, else through the sign-in of the caller's account
        post("api/v\\d+/authUrl") { call ->
            val asked = call.body.string("askedUrl")?.takeIf { it.isNotEmpty() } ?: return@post badRequest("askedUrl")
            val account = call.account ?: return@post ok(JsonObject().apply { addProperty("url", asked) })
            val signIn = call.base + "/auth/sign-in?account=" + account.getAsJsonObject("account").string("id") +
                "&redirect=" + URLEncoder.encode(asked, Charsets.UTF_8)
            ok(JsonObject().apply { addProperty("url", signIn) })
        },

        // the feeling that a film's page posts, the account's notification opt-ins
        // the account's feeling on a film (apps.cinema host), answered with the code the program
        // counts as done and the feeling as it is now stored
        post("api/v\\d+/client/show/([^/]+)/feeling") { call ->
            val account = call.account ?: return@post unauthorized()
            val shown = data.film(call.groups[0]) ?: return@post notFound("show")
            fun given(name: String) = call.body.get(name)?.takeUnless { it.isJsonNull }
            val feeling = data.feel(account, shown.string("id")!!, given("intention")?.asInt, given("emotion")?.asInt, given("isSeen")?.asBoolean == true)
            ok(JsonObject().apply {
                addProperty("code", "FEELINGS_UPDATE")
                addProperty("message", "Feelings updated")
                add("show", film(call, shown))
                add("intention", feeling.get("intention"))
                add("emotion", feeling.get("emotion"))
                addProperty("isSeen", feeling.get("isSeen")?.asBoolean ?: false)
            })
        },
        // the opt-ins the account chose (optinCommunicationPathe), kept on its profile; the answer is the account
        route(setOf("PATCH"), "(?:.*/)?accounts/me/options") { call ->
            val account = call.account ?: return@route unauthorized()
            val chosen = call.body.getAsJsonArray("optinCommunicationPathe") ?: return@route badRequest("optinCommunicationPathe")
            account.getAsJsonObject("account").add("optinCommunicationPathe", strings(chosen.map { it.asString }.distinct()))
            ok(accountAnswer(call, account))
        }
    )

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return badRequest("url")
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        // the first segment is the host that the setting put in front of the path
        val path = (if (segments.firstOrNull()?.contains('.') == true) segments.drop(1) else segments).joinToString("/")
        val base = url.newBuilder().encodedPath("/").query(null).build().toString().trimEnd('/')
        val language = url.queryParameter("language")?.takeIf { it.isNotEmpty() }?.lowercase()
            ?: Regex("(?:^|/)api/([a-z]{2})/").find(path)?.groupValues?.get(1)
            ?: data.defaultLanguage
        val routesOfPath = routes.filter { it.regex.matches(path) }
        val route = routesOfPath.firstOrNull { request.method in it.methods }
            ?: return if (routesOfPath.isEmpty()) notFound("endpoint") else error(405, "method_not_allowed", request.method ?: "")
        val groups = route.regex.matchEntire(path)!!.groupValues.drop(1)
        return synchronized(data) {
            try {
                route.answer(Call(request, groups, language, base))
            } catch (e: JsonParseException) {
                badRequest("body")
            } catch (e: IllegalStateException) {
                // a body that is JSON but not an object
                badRequest("body")
            }
        }
    }

    // ------------------------------------------------------------------ catalogue answers

    private fun cinema(call: Call, cinema: JsonObject): JsonElement =
        call.out(cinema).asJsonObject.apply { remove("details") }

    private fun cinemaDetails(call: Call): MockResponse {
        val cinema = data.cinema(call.groups[0]) ?: return notFound("cinema")
        val details = call.out(cinema.getAsJsonObject("details")).asJsonObject
        details.addProperty("id", cinema.string("id"))
        details.addProperty("slug", cinema.string("slug"))
        details.addProperty("vistaRef", cinema.string("refVista"))
        // the cards on sale in this cinema
        val cards = data.objects("vouchers").filter { voucher ->
            voucher.get("allCinemas").asBoolean || voucher.getAsJsonArray("cinemas")?.any { it.asString == cinema.string("id") } == true
        }
        details.add("ecards", JsonArray().also { list -> cards.forEach { list.add(it.get("id").asString.toInt()) } })
        return ok(details)
    }

    private fun film(call: Call, film: JsonObject): JsonObject {
        val answer = call.out(film).asJsonObject
        answer.remove("releaseInDays")
        answer.remove("salesOpenInDays")
        val release = data.releaseDate(film).format(DateTimeFormatter.ISO_LOCAL_DATE)
        val versions = data.objects("schedules").filter { it.string("show") == film.string("id") }.map { it.string("version") }.distinct()
        answer.addProperty("releasedAts", Gson().toJson(versions.map { mapOf("date" to release, "version" to it) }))
        answer.addProperty("multiReleasedAt", false)
        answer.addProperty("isNew", data.isNew(film))
        val firstDay = data.programme().firstOrNull { day -> data.screenings(day) { it.film == film }.isNotEmpty() }
        firstDay?.let { answer.addProperty("showtimesDisplayDate", date(it.atStartOfDay(data.zone))) }
        film.get("salesOpenInDays")?.let {
            answer.addProperty("salesOpeningDateTime", date(data.today().plusDays(it.asLong).atTime(10, 0).atZone(data.zone)))
        }
        return answer
    }

    /** The films that [keep]'s screenings show, each with the days it plays and its next date. */
    private fun showDays(call: Call, keep: (BackendData.Screening) -> Boolean): JsonObject {
        val byFilm = LinkedHashMap<String, MutableList<BackendData.Screening>>()
        for (day in data.programme()) {
            data.screenings(day, keep).filter { it.start.isAfter(data.now()) }.forEach { byFilm.getOrPut(it.filmId) { ArrayList() }.add(it) }
        }
        val shows = JsonObject()
        byFilm.forEach { (filmId, screenings) ->
            shows.add(filmId, JsonObject().apply {
                add("days", strings(screenings.map { it.start.toLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE) }.distinct()))
                addProperty("nextDate", date(screenings.first().start))
            })
        }
        return JsonObject().apply { add("shows", shows) }
    }

    private fun screenings(call: Call, day: LocalDate, keep: (BackendData.Screening) -> Boolean): JsonArray =
        JsonArray().also { list ->
            data.screenings(day, keep).forEach { screening ->
                val schedule = screening.schedule
                val version = schedule.string("version")
                val versionTitle = data.objects("versions").firstOrNull { it.string("id") == version }?.get("title")
                val capacity = schedule.get("capacity").asInt
                val release = data.releaseDate(screening.film).atStartOfDay(data.zone)
                val salesOpen = screening.film.get("salesOpenInDays")?.let { data.today().plusDays(it.asLong).atTime(10, 0).atZone(data.zone) }
                list.add(JsonObject().apply {
                    addProperty("refCmd", screening.refCmd)
                    addProperty("idShow", screening.filmId)
                    addProperty("theater", screening.theater.string("id"))
                    addProperty("time", date(screening.start))
                    addProperty("version", version)
                    add("versionTitle", call.out(versionTitle))
                    add("tags", schedule.get("tags"))
                    addProperty("status", if (data.seatsSold(screening) >= capacity) "soldout" else "available")
                    addProperty("auditoriumCapacity", capacity)
                    addProperty("reservabilityStart", date(salesOpen ?: release.minusDays(7)))
                    addProperty("reservabilityEnd", date(screening.start.plusMinutes(15)))
                    // the screening's booking page in the purchase tunnel
                    addProperty("url", call.base + "/booking/" + screening.refCmd)
                })
            }
        }

    /** The home entries of [section] whose film plays, in the data's order; ?genre= puts that genre's films first. */
    private fun homeEntries(call: Call, section: String): MockResponse {
        val playing = data.programme().flatMap { day -> data.screenings(day) }.map { it.filmId }.toSet()
        val genre = call.query("genre")
        val entries = data.home().getAsJsonArray(section).map { it.asJsonObject }
            .mapNotNull { entry -> data.film(entry.string("showId")!!)?.let { entry to it } }
            .filter { (_, film) -> section == "featuring" || film.string("id") in playing }
            .sortedBy { (_, film) -> if (genre != null && film.getAsJsonArray("genres").any { it.asString.equals(genre, true) }) 0 else 1 }
        return ok(JsonArray().also { list ->
            entries.forEach { (entry, film) ->
                val answer = call.out(entry).asJsonObject
                answer.add("showImage", call.out(film.get("backdrop")))
                answer.addProperty("backdropDominantColor", film.string("backdropDominantColor"))
                if (section == "featuring") {
                    answer.addProperty("title", film.string("name"))
                    answer.add("trailer", call.out(film.getAsJsonArray("trailers")?.firstOrNull()))
                } else {
                    answer.add("flag", call.out(film.get("flag")))
                }
                list.add(answer)
            }
        })
    }

    /** The items whose period (fromDays .. toDays) holds today, with the period as dates. */
    private fun dated(items: List<JsonObject>, startName: String, endName: String): JsonArray =
        JsonArray().also { list ->
            items.forEach { item ->
                val start = data.today().plusDays(item.get("fromDays").asLong)
                val end = data.today().plusDays(item.get("toDays").asLong)
                if (data.today().isBefore(start) || data.today().isAfter(end)) return@forEach
                list.add(item.deepCopy().apply {
                    remove("fromDays")
                    remove("toDays")
                    addProperty(startName, date(start.atStartOfDay(data.zone)))
                    addProperty(endName, date(end.plusDays(1).atStartOfDay(data.zone).minusSeconds(1)))
                })
            }
        }

    /** The films, cinemas and news (of today) whose name or title holds ?q=, whatever the case. */
    private fun search(call: Call): MockResponse {
        val query = call.query("q")?.trim()?.takeIf { it.isNotEmpty() } ?: return badRequest("q")
        fun holds(text: JsonElement?) = call.out(text).takeIf { it.isJsonPrimitive }?.asString?.contains(query, ignoreCase = true) == true
        val results = JsonArray()
        data.objects("films").filter { holds(it.get("name")) }.forEach { film ->
            results.add(JsonObject().apply {
                addProperty("id", film.string("id"))
                addProperty("type", "show")
                addProperty("name", film.string("name"))
                addProperty("slug", film.string("slug"))
                add("backdrop", call.out(film.get("backdrop")))
            })
        }
        data.objects("cinemas").filter { holds(it.get("name")) }.forEach { cinema ->
            results.add(JsonObject().apply {
                addProperty("id", cinema.string("id"))
                addProperty("type", "cinema")
                addProperty("name", cinema.string("name"))
                addProperty("slug", cinema.string("slug"))
                add("backdrop", call.out(cinema.get("backdrop")))
            })
        }
        dated(data.objects("news"), "releaseStartDate", "releaseEndDate").map { it.asJsonObject }.filter { holds(it.get("title")) }.forEach { news ->
            results.add(JsonObject().apply {
                addProperty("id", news.string("id"))
                addProperty("type", news.string("type"))
                add("title", call.out(news.get("title")))
                add("backdrop", call.out(news.get("image")))
                addProperty("dateType", news.string("dateType"))
                add("releaseStartDate", news.get("releaseStartDate"))
                add("releaseEndDate", news.get("releaseEndDate"))
                // the news' page, which a news result opens
                addProperty("url", news.string("url"))
            })
        }
        return ok(results)
    }

    // ------------------------------------------------------------------ account answers

    private fun token(session: BackendData.Session) = JsonObject().apply {
        addProperty("access_token", session.accessToken)
        addProperty("refresh_token", session.refreshToken)
        addProperty("expires_in", BackendData.TOKEN_SECONDS)
        addProperty("user", true)
    }

    private fun accountAnswer(call: Call, account: JsonObject): JsonObject {
        val answer = call.out(account.getAsJsonObject("account")).asJsonObject
        // the newsletters and city are stored by id: their names come from the preferences
        val preferences = call.out(data.preferences()).asJsonObject
        fun named(list: String, item: JsonElement?) = item?.asJsonObject?.string("id")?.let { id ->
            preferences.getAsJsonArray(list).firstOrNull { it.asJsonObject.string("id") == id }
        }
        answer.add("newsletters", JsonArray().also { list -> answer.getAsJsonArray("newsletters")?.forEach { item -> named("newsletters", item)?.let { list.add(it) } } })
        named("cities", answer.get("cityNewsletter"))?.let { answer.add("cityNewsletter", it) }
        answer.getAsJsonObject("loyalty")?.getAsJsonObject("points")?.getAsJsonObject("expiration")
            ?.addProperty("date", data.today().withDayOfYear(1).plusYears(1).minusDays(1).format(DateTimeFormatter.ISO_LOCAL_DATE))
        return answer
    }

    private fun newsletters(call: Call): MockResponse {
        val account = call.account ?: return unauthorized()
        val profile = account.getAsJsonObject("account")
        val preferences = data.preferences()
        val city = call.body.string("newsletterCity")
        val chosen = call.body.getAsJsonArray("newsletters")?.map { it.asString }
        if (city != null && city.isNotEmpty()) {
            if (preferences.getAsJsonArray("cities").none { it.asJsonObject.string("id") == city }) return badRequest("newsletterCity")
            profile.add("cityNewsletter", JsonObject().apply { addProperty("id", city) })
        }
        if (chosen != null) {
            if (chosen.any { id -> preferences.getAsJsonArray("newsletters").none { it.asJsonObject.string("id") == id } }) {
                return badRequest("newsletters")
            }
            profile.add("newsletters", JsonArray().also { list -> chosen.forEach { id -> list.add(JsonObject().apply { addProperty("id", id) }) } })
        }
        call.body.get("newsletterOptIn")?.let { profile.addProperty("sendNewsletter", it.asBoolean) }
        return ok(accountAnswer(call, account))
    }

    private fun prepaid(call: Call, prepaid: JsonObject): JsonObject {
        val card = data.card(prepaid.string("card")!!)!!
        return JsonObject().apply {
            addProperty("id", prepaid.string("id"))
            add("label", call.out(card.get("libelle")))
            addProperty("type", card.string("prepaidType"))
            addProperty("subType", card.string("subType"))
            addProperty("cardMask", prepaid.get("cardMask").asInt)
            addProperty("remaining", (card.get("n") ?: card.get("p")).asInt)
            addProperty("validityDate", date(data.today().plusDays(card.get("validForDays").asLong).atStartOfDay(data.zone)))
        }
    }

    private fun scan(call: Call): MockResponse {
        val number = call.body.string("num") ?: return badRequest("num")
        val card = data.card(number) ?: return error(404, "unknown_card", "No card has the number $number")
        val info = JsonObject().apply {
            addProperty("num", number)
            add("libelle", call.out(card.get("libelle")))
            addProperty("p", card.get("p").asInt)
            card.get("n")?.let { addProperty("n", it.asInt) }
            addProperty("s", card.get("s").asBoolean)
            addProperty("vip", card.get("vip").asBoolean)
            addProperty("d", data.today().plusDays(card.get("validForDays").asLong).format(DateTimeFormatter.ISO_LOCAL_DATE))
            add("mentionType", call.out(card.get("mentionType")))
            addProperty("tk", data.scanToken(number, call.account))
        }
        return ok(JsonObject().apply {
            addProperty("objectType", card.string("objectType"))
            add("i", info)
        })
    }

    /** Attaches the card of the scan token (the request's Authorization) to the account that scanned it. */
    private fun attachPrepaid(call: Call): MockResponse {
        val (number, scannedBy) = data.scanned(call.request.getHeader("Authorization")) ?: return unauthorized()
        val account = scannedBy ?: return unauthorized()
        val prepaids = account.getAsJsonArray("prepaids")
        val existing = prepaids.map { it.asJsonObject }.firstOrNull { it.string("card") == number }
        if (existing != null) return error(409, "already_attached", "The card $number is already attached")
        val prepaid = JsonObject().apply {
            addProperty("id", "pp-" + (prepaids.size() + 1))
            addProperty("card", number)
            // the card design (1 to 4) that the wallet shows
            addProperty("cardMask", prepaids.size() % 4 + 1)
        }
        prepaids.add(prepaid)
        return ok(prepaid(call, prepaid))
    }

    private fun tickets(call: Call, account: JsonObject, keep: (JsonObject) -> Boolean): JsonArray =
        JsonArray().also { list ->
            data.bookings(account).filter { keep(it.first) }.forEach { (booking, screening) ->
                screening ?: return@forEach
                val film = screening.film
                val theater = screening.theater
                val version = screening.schedule.string("version")
                val seats = booking.getAsJsonArray("seats")
                list.add(JsonObject().apply {
                    addProperty("ticketId", booking.string("ticketId"))
                    addProperty("orderRef", booking.string("orderRef"))
                    addProperty("reservationNumber", booking.string("orderRef")!!.filter { it.isDigit() })
                    addProperty("cinemaName", theater.string("name"))
                    addProperty("cinemaRefHubble", screening.cinema.string("id"))
                    addProperty("cinemaRefVista", theater.string("refVista"))
                    addProperty("cinemaAddress", theater.string("addressLine1"))
                    addProperty("cinemaZipCode", theater.string("addressZip"))
                    addProperty("cinemaCity", theater.string("addressCity"))
                    addProperty("auditoriumNumber", screening.schedule.string("auditorium"))
                    addProperty("movieName", film.string("name"))
                    addProperty("movieHubbleId", film.string("id"))
                    addProperty("movieDuration", film.get("duration").asInt)
                    addProperty("movieRatingKey", film.getAsJsonArray("contentRating")?.firstOrNull()?.asString)
                    add("movieWarning", call.out(film.get("warning")))
                    add("versionLabel", call.out(data.objects("versions").firstOrNull { it.string("id") == version }?.get("title")))
                    addProperty("seatsCount", seats.size())
                    add("seatsList", seats)
                    add("specificitiesList", screening.schedule.get("tags"))
                    addProperty("isRefundable", screening.start.isAfter(data.now().plusDays(1)))
                    addProperty("showingUrl", call.base + "/tickets/" + booking.string("ticketId"))
                    addProperty("startShowingDateWithTimezone", date(screening.start))
                    addProperty("endShowingDateWithTimezone", date(screening.start.plusMinutes(film.get("duration").asLong)))
                    // the booking's food orders and drinks-and-bites vouchers; click & serve orders until the film ends
                    account.getAsJsonObject("bookingServices")?.getAsJsonObject(booking.string("orderRef"))?.let { services ->
                        add("concessions", call.out(services.get("concessions")))
                        add("drinkAndBites", call.out(services.get("drinkAndBites")))
                        val clickAndServe = services.get("clickAndServe")?.asBoolean == true
                        addProperty("isCSEligible", clickAndServe)
                        addProperty("isCSActivated", clickAndServe && screening.start.plusMinutes(film.get("duration").asLong).isAfter(data.now()))
                        addProperty("csUrl", call.base + "/click-and-serve/" + booking.string("orderRef"))
                    }
                })
            }
        }

    /** The wallet pass of one ticket of the caller: an unsigned JWT that describes the ticket. */
    private fun eventTicket(call: Call): MockResponse {
        val account = call.account ?: return unauthorized()
        val ticket = tickets(call, account) { it.string("ticketId") == call.groups[0] }.firstOrNull()?.asJsonObject
            ?: return notFound("ticket")
        val claims = JsonObject().apply {
            addProperty("typ", "savetowallet")
            add("payload", JsonObject().apply {
                add("eventTicketObjects", JsonArray().apply {
                    add(JsonObject().apply {
                        add("id", ticket.get("ticketId"))
                        add("ticketHolderName", account.getAsJsonObject("account").get("name"))
                        add("eventName", ticket.get("movieName"))
                        add("venue", ticket.get("cinemaName"))
                        add("seats", ticket.get("seatsList"))
                        add("startDateTime", ticket.get("startShowingDateWithTimezone"))
                    })
                })
            })
        }
        // The wallet pass is returned unsigned and has no iss, aud or origins claims. A save link
        // built from it would be refused by Google Wallet, which requires those claims and an
        // RS256 signature.
        return ok(JsonObject().apply { addProperty("jwt", jwt(claims)) })
    }

    /** A card, advantage or goodie of the account, valid for validForDays from today (as [expiryName]). */
    private fun memberItem(call: Call, item: JsonObject, expiryName: String): JsonObject =
        call.out(item).asJsonObject.apply {
            remove("validForDays")
            item.get("validForDays")?.let { addProperty(expiryName, date(data.today().plusDays(it.asLong).atStartOfDay(data.zone))) }
        }

    // ------------------------------------------------------------------ helpers

    private fun date(time: ZonedDateTime): String = time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    private fun day(text: String): LocalDate? = try {
        LocalDate.parse(text.take(10))
    } catch (e: DateTimeParseException) {
        null
    }

    private fun strings(values: List<String>) = JsonArray().also { list -> values.forEach { list.add(JsonPrimitive(it)) } }

    private fun BackendData.Screening.hasTag(tag: String) = schedule.getAsJsonArray("tags").any { it.asString.equals(tag, true) }

    /**
     * Every token this stub issues, whether an ID token or a wallet JWT, uses the "none" algorithm
     * with an empty signature part. Auth0 and Google Wallet both sign theirs, and clients that
     * verify signatures do not accept alg none.
     */
    private fun jwt(claims: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        fun part(json: String) = encoder.encodeToString(json.toByteArray(Charsets.UTF_8))
        return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + "."
    }

    /** The sign-in service's address as its tokens name it: https://{the host that the setting put in front of the path}/. */
    private fun issuer(request: RecordedRequest): String {
        val url = request.requestUrl!!
        return "https://" + (url.pathSegments.firstOrNull()?.takeIf { '.' in it } ?: url.host) + "/"
    }

    private fun decode(part: String) = String(Base64.getUrlDecoder().decode(part), Charsets.UTF_8)

    private fun ok(body: JsonElement) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

    private fun error(code: Int, errorCode: String, description: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(JsonObject().apply {
            addProperty("errorCode", errorCode)
            addProperty("errorDescription", description)
            addProperty("message", description)
        }.toString())

    private fun unauthorized() = error(401, "unauthorized", "Sign in first")

    private fun notFound(what: String) = error(404, "not_found", "No such $what")

    private fun badRequest(what: String) = error(400, "bad_request", "Missing or wrong $what")

    private fun get(pattern: String, answer: (Call) -> MockResponse) = Route(setOf("GET"), pattern, answer)

    private fun post(pattern: String, answer: (Call) -> MockResponse) = Route(setOf("POST"), pattern, answer)

    private fun route(methods: Set<String>, pattern: String, answer: (Call) -> MockResponse) = Route(methods, pattern, answer)
}
