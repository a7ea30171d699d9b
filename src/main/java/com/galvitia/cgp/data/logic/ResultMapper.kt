/*
 * Packs many small one-argument functions into one class and picks one by kind on every call. The
 * branches fall into a few groups: typed pass-throughs, merges of an array of results into one
 * list, error fallbacks that log and return an empty collection or a synthetic HTTP 500 response,
 * account response conversion, and log-only handlers. Every branch except 16, 22 and 25 first
 * casts p1, so an argument of the wrong type throws before any work is done. Branches without
 * their own return fall through to the final Unit.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaShows
import com.galvitia.cgp.data.model.db.FeelingParamResponse
import com.galvitia.cgp.data.model.db.tunnel.UserAccountResponse
import com.galvitia.cgp.data.model.db.tunnel.userAccountResponseToUserAccount
import com.galvitia.cgp.utils.AppLogger
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Result mappers, error fallbacks and request loggers of the data logic;
 * [kind] selects which one [invoke] runs.
 */
class ResultMapper(
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Kinds 0, 1 and 26 return the argument unchanged. The cast checks only its outer
            // type, not the element type of a list.
            0 -> {
                val it = p1 as List<Any>
                return it
            }
            1 -> {
                val it = p1 as FeelingParamResponse
                return it
            }
            // Logs and prints the failure, then returns a fresh empty ArrayList in its place.
            2 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("CPGCinemaLogic : error on fetchCinemaShows ==> returning empty list")
                error.printStackTrace()
                return ArrayList<Any>()
            }
            3 -> {
                val results = p1 as Array<*>
                val combined = ArrayList<Any?>()
                val seancesLists = ArrayList<List<*>>()
                // Concatenates every element that is itself a List, in array order, and skips
                // anything else. For example, [[a, b], x, [c]] gives [a, b, c].
                results.toList().forEach { if (it is List<*>) seancesLists.add(it) }
                seancesLists.forEach { list ->
                    combined.addAll(list)
                }
                return combined.toList()
            }
            4 -> {
                val error = p1 as Throwable
                val loggedMessage = "error on getSeancesForCinemasList ${error.message}"
                AppLogger.logger?.error("CPGCinemaLogic : $loggedMessage")
                error.printStackTrace()
                // Unlike kind 2, this fallback is an empty map rather than a list.
                return emptyMap<Any, Any>()
            }
            5 -> {
                val results = p1 as Array<*>
                val combined = ArrayList<CinemaShows>()
                // Keeps only the CinemaShows elements and drops anything else, such as nulls. Kind
                // 12 does exactly the same.
                results.toList().forEach { if (it is CinemaShows) combined.add(it) }
                return combined
            }
            6 -> {
                val t = p1 as Throwable
                // Prints the trace and returns nothing of its own, so the caller gets Unit.
                t.printStackTrace()
            }
            7 -> {
                // Only checks that the argument is a Throwable, then returns an empty list without
                // logging.
                p1 as Throwable
                return emptyList<CinemaShows>()
            }
            8 -> {
                val error = p1 as Throwable
                val loggedMessage =
                    "error on extractShowsFromCineShows ==> returning empty list ${error.message}"
                AppLogger.logger?.error("CPGFilmsLogic : $loggedMessage")
                return emptyList<Any>()
            }
            9 -> {
                val listOfShows = p1 as List<List<Any?>>
                // Flattens the nested lists and removes duplicates while keeping first-seen order,
                // because toSet keeps insertion order. For example, [[a, b], [b, c]] gives [a, b,
                // c].
                return listOfShows.flatten().toSet().toList()
            }
            10 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("CPGFilmsLogic : Error in extractShowsFromCineShows: ${error.message}")
                return emptyList<Any>()
            }
            11 -> {
                val cinema = p1 as Cinema
                // Acts as a predicate: it returns true for any cinema whose id is not exactly "0".
                return cinema.id != "0"
            }
            12 -> {
                val results = p1 as Array<*>
                val combined = ArrayList<CinemaShows>()
                results.toList().forEach { if (it is CinemaShows) combined.add(it) }
                return combined
            }
            13 -> {
                val accountResponse = p1 as UserAccountResponse
                // Kinds 13 and 14 perform the same conversion to the account model.
                return userAccountResponseToUserAccount(accountResponse)
            }
            14 -> {
                val accountResponse = p1 as UserAccountResponse
                return userAccountResponseToUserAccount(accountResponse)
            }
            // Kinds 15, 17, 19, 20, 23, 24, 27 and 28, and the else branch, only log the error
            // message. The caller then receives Unit.
            15 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : GET error: ${error.message}")
            }
            // Kinds 16, 22 and 25 ignore p1 entirely and only write a fixed debug line.
            16 -> {
                AppLogger.logger?.debug("NET : GET https://apps.cinema.example/api/v3/client/feelings")
            }
            17 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : GET error: ${error.message}")
            }
            18 -> {
                val error = p1 as Throwable
                // Wrap the failure in a JSON body so callers receive a response instead of an error.
                val errorJson = JSONObject().put("error", error.message ?: "unknown").toString()
                val errorBody = errorJson.toResponseBody("application/json".toMediaType())
                // Builds an unsuccessful response with status 500 and the JSON body, wrapped in an
                // Observable that emits it once. A null message is written as "unknown", giving
                // {"error":"unknown"}.
                val errorResponse = Response.error<Any>(500, errorBody)
                return Observable.just(errorResponse)
            }
            19 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : GET error: ${error.message}")
            }
            20 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : getURLFriendPatheTunnel error: ${error.message}")
            }
            21 -> {
                val error = p1 as Throwable
                // Wrap the failure in a JSON body so callers receive a response instead of an error.
                val errorJson = JSONObject().put("error", error.message ?: "unknown").toString()
                val errorBody = errorJson.toResponseBody("application/json".toMediaType())
                val errorResponse = Response.error<Any>(500, errorBody)
                // Produces the same synthetic 500 response as kind 18.
                return Observable.just(errorResponse)
            }
            22 -> {
                AppLogger.logger?.debug("NET : GET https://www.cinema.example/api/search/full")
            }
            23 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : GET error: ${error.message}")
            }
            24 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : acceptFriendRequest error: ${error.message}")
            }
            25 -> {
                AppLogger.logger?.debug("NET : POST https://s.cinema.example/api/app/webview (getURLTunnel)")
            }
            26 -> {
                val url = p1 as String
                return url
            }
            27 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : getUserAccount error: ${error.message}")
            }
            28 -> {
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : acceptFriendRequest error: ${error.message}")
            }
            else -> {
                // Any kind not listed above ends here, including negatives and values above 28,
                // and it expects a Throwable.
                val error = p1 as Throwable
                AppLogger.logger?.error("NET : getURLTunnel error: ${error.message}")
            }
        }
        // Every branch that does not return early reaches this line, which covers all the logging
        // kinds and kind 6.
        return Unit
    }
}
