/*
 * Gives data sources one way to turn a Retrofit call into a Resource, with failures logged and
 * wrapped in a common error message, plus a helper that maps an Observable through a callback
 * adapter.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.logic.LogicCallbackAdapter
import com.galvitia.cgp.utils.AppLogger
import io.reactivex.Observable
import retrofit2.Response

abstract class BaseDataSource {
    suspend fun <T> safeCall(
        responseCall: suspend () -> Response<T>
    ): Resource<T> {
        return try {
            val response = responseCall.invoke()
            val body = response.body()

            // A 2xx response with no body, such as a 204, still counts as an error; a 404 with
            // reason Not Found gives the message " 404 Not Found", leading space included.
            if (response.isSuccessful && body != null) {
                Resource.success(body)
            } else {
                errorResource(" " + response.code() + " " + response.message())
            }
        } catch (e: Exception) {
            errorResource(e.message ?: e.toString())
        }
    }

    companion object {
        fun <T> errorResource(message: String): Resource<T> {
            AppLogger.logger?.error("BaseDataSource : $message")
            return Resource.error("Network call has failed for a following reason: $message")
        }

        fun observe(mapper: (Any?) -> Any?, source: () -> Any?): Observable<Any?> {
            // source must return an Observable, or this cast throws ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val observable = source() as Observable<Any>
            // The adapter is built from the same observable it then maps, and it is applied to
            // each emitted item.
            val adapter: LogicCallbackAdapter = CommonHelpers.createCallbackAdapter({ mapper(it) }, observable)

            return observable.map(adapter)
        }
    }
}
