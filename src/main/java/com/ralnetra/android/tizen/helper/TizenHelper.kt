package com.ralnetra.android.tizen.helper

import timber.log.Timber

import android.content.Context
import android.util.Base64
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.inject.ImageLoader
import nl.selsaren.android.tizen.agent.PINTizenAgent
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

/**
 * Answers the watch's requests for the agent. Every answer is a JSON object sent with
 * agent.broadcast, its "method" that of the request it answers ("get.image", "get.config",
 * "get.tickets", "set.rating"). Requests that are not readable throw JSONException to the agent.
 */
class TizenHelper
@Inject constructor(private val context: Context,
                    private val sessionService: SessionService,
                    private val userService: UserService,
                    private val movieService: MovieService,
                    private val imageService: ImageService) {

    /**
     * The image at the request's "url" (a ticket's "image"), as base64 in "image". The image is
     * loaded on the caller's thread, so this must not run on the main thread.
     */
    fun sendImage(agent: PINTizenAgent, request: String) {
        val url = JSONObject(request).getString("url")
        try {
            val bytes = ImageLoader.with(context).`as`(ByteArray::class.java).load(url).submit().get()
            send(agent, answer("get.image").put("url", url).put("image", Base64.encodeToString(bytes, Base64.NO_WRAP)))
        } catch (e: Exception) {
            Timber.w(e, "Image %s could not be loaded for the watch", url)
        }
    }

    /**
     * The device's locale, and whether the user is logged in (without login there are no tickets).
     */
    fun sendConfig(agent: PINTizenAgent) {
        send(agent, answer("get.config")
                .put("locale", Locale.getDefault().toLanguageTag())
                .put("loggedIn", sessionService.isLoggedIn()))
    }

    /**
     * The tickets of the shows that are still to come or can be rated now, of the result given, or
     * else of the user's transactions as the backend has them. Logged out, the list is empty.
     */
    fun sendTickets(agent: PINTizenAgent, result: TransactionOverviewResult? = null) {
        when {
            result != null -> sendTicketsOf(agent, result)
            !sessionService.isLoggedIn() -> sendTicketsOf(agent, TransactionOverviewResult())
            else -> userService.getTransactionOverview().subscribe(
                    { sendTicketsOf(agent, it) },
                    { Timber.w(it, "Tickets could not be fetched for the watch") })
        }
    }

    /**
     * Rates the request's "movieId" with its "rating" (whole stars), and answers with the rating
     * the movie has now.
     */
    fun setRating(agent: PINTizenAgent, request: String) {
        val json = JSONObject(request)
        val movieId = json.getInt("movieId")
        movieService.rateMovie(movieId, json.getInt("rating"))
        send(agent, answer("set.rating").put("movieId", movieId).put("rating", movieService.getRating(movieId).toDouble()))
    }

    private fun sendTicketsOf(agent: PINTizenAgent, result: TransactionOverviewResult) {
        val tickets = JSONArray()
        result.getActiveOrRateableTransactionsAsResult().transactions.orEmpty().forEach {
            tickets.put(JSONObject()
                    .put("id", it.transactionId?.toString())
                    .put("movieId", it.movieId)
                    .put("movieName", it.movieName)
                    .put("cinemaName", it.cinemaName)
                    .put("screenName", it.screenName)
                    .put("showTime", it.showTimeDate?.toInstant()?.toEpochMilli())
                    .put("showEnd", it.showEndDate?.toInstant()?.toEpochMilli())
                    .put("barcode", it.barcode)
                    .put("image", imageService.getImageUrl(it.thumb, ImageService.ImageFormat.SEARCH_POSTER_FORMAT))
                    .put("rating", movieService.getRating(it.movieId).toDouble()))
        }
        send(agent, answer("get.tickets").put("tickets", tickets))
    }

    private fun answer(method: String) = JSONObject().put("method", method)

    private fun send(agent: PINTizenAgent, answer: JSONObject) {
        agent.broadcast(answer.toString().toByteArray(Charsets.UTF_8))
    }
}
