package com.galvitia.cgp.data

import com.galvitia.cgp.data.cache.CPGCacheStorageService
import io.reactivex.Observable

/**
 * The cached fetch of createCachedObservable with the types of its caller: the stored copy
 * ([cached]) first, then the answer of the server ([remote], a [Resource]) handed to [onFetched]
 * to be kept, as the cache record of [endPoint] decides.
 */
object DataLoader {

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> load(
        cache: CPGCacheStorageService,
        endPoint: String,
        cached: () -> Observable<T>,
        remote: () -> Observable<Any>,
        onFetched: (T) -> Unit,
        forceFetch: Boolean
    ): Observable<T> =
        createCachedObservable(
            cache,
            endPoint,
            { cached() as Observable<Any> },
            remote,
            { fetched -> onFetched(fetched as T) },
            forceFetch
        ).map { it as T }
}
