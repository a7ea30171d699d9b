/*
 * Turns a Resource into an Observable and wraps cache fetching in a deferred Observable.
 * handleResponse emits the data on SUCCESS, switches to the supplied cache stream on NOT_MODIFIED,
 * logs and emits an error on ERROR, and completes with nothing while LOADING.
 * createCachedObservable builds no data at creation time.
 */
package com.galvitia.cgp.data

import cache.fetch.CacheFetchTask
import com.galvitia.cgp.data.cache.CPGCacheStorageService
import com.galvitia.cgp.utils.AppLogger
import io.reactivex.Observable

fun handleResponse(response: Resource<Any>, cache: Observable<Any>): Observable<Any> {
    return when (response.status) {
        Resource.Status.SUCCESS -> Observable.just(response.data)
        Resource.Status.NOT_MODIFIED -> cache
        Resource.Status.ERROR -> {
            val message = "handleResponse : Resource.Status.ERROR onErrorReturn ${response.message!!}"
            AppLogger.logger?.error("Data_performGetOperation : $message")
            // The error Observable carries only the message text, so subscribers see a plain
            // Throwable and not the Resource.
            Observable.error(Throwable(response.message))
        }
        Resource.Status.LOADING -> Observable.empty()
    }
}

fun createCachedObservable(
    mCpgCacheStorageService: CPGCacheStorageService,
    endPoint: String,
    onNavigationFull: () -> Observable<Any>,
    onNavigationLc: () -> Observable<Any>,
    onNavigationLegend: (Any) -> Unit,
    forceFetch: Boolean
): Observable<Any> {
    // defer calls the CacheFetchTask on each subscription, so its fetch work runs once per
    // subscriber and not when this function returns.
    return Observable.defer(
        CacheFetchTask(mCpgCacheStorageService, endPoint, onNavigationFull, onNavigationLc, onNavigationLegend, forceFetch)
    )
}
