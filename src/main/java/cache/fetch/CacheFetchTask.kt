package cache.fetch

import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.cache.CacheEvaluation
import com.galvitia.cgp.data.cache.CacheStorageService
import com.galvitia.cgp.data.cache.CPGCacheStorageService
import com.galvitia.cgp.data.model.cache.Cache
import com.galvitia.cgp.utils.AppLogger

import io.reactivex.Observable
import io.realm.Realm

import com.galvitia.cgp.data.Resource

import app.util2.AppUtils

import java.net.URL
import java.util.Calendar
import java.util.concurrent.Callable

/**
 * Task for fetching data from cache or remote source based on cache evaluation.
 *
 * @param config Cache storage holding the cached entries and their settings.
 * @param url The URL to fetch data from.
 * @param cachedSource Function providing cached data source.
 * @param remoteSource Function providing remote data source.
 * @param onFetched Callback function invoked after data is fetched.
 * @param forceFetch Flag indicating whether to force fetch from remote source, ignoring cache.
 */
class CacheFetchTask(
    private val config: CacheStorageService,
    private val url: String,
    private val cachedSource: () -> Observable<Any>,
    private val remoteSource: () -> Observable<Any>,
    private val onFetched: (Any) -> Unit,
    private val forceFetch: Boolean
) : Callable<Observable<Any>> {

    /**
     * Executes the task to fetch data based on cache evaluation or remote source.
     *
     * @return the observable delivering the data.
     */
    override fun call(): Observable<Any> {
        // Prefix shared by the log messages of this check
        val startMessage = "checking cache for ${URL(url)} =======>"

        // If forceFetch is true, directly fetch data from remote source
        if (forceFetch) {
            val logMessage = "$startMessage : FETCH !!!!!! FORCE \n "
            AppLogger.logger?.debug("Data_performGetOperation : $logMessage")
            val fetch = remoteSource.invoke()
            val remoteStream = fetch.doOnError { error -> logFetchError(error) }
            // startWith subscribes to the cached observable first, so cached data is emitted
            // before the remote result. This path skips the cache evaluation entirely.
            return remoteStream.map { resource -> ResourceFunction(cachedSource, onFetched, 0).invoke(resource as Resource<*>) }
                .startWith(cachedSource.invoke())
                .doOnNext { logEmitted(startMessage) }
        }

        // The cache key is the URL's string form. A malformed url throws MalformedURLException,
        // both here and earlier when building startMessage.
        val cacheUrl = URL(url)
        // Needs the concrete implementation for its tag, Realm data source and nearlyFactor. Any
        // other CacheStorageService throws ClassCastException.
        val service = config as CPGCacheStorageService
        val tag = service.tag

        // Look up the cached entry for the URL
        val cache = Realm.getInstance(service.realmDataSource.realmConfiguration).use { realm ->
            realm.where(Cache::class.java).equalTo("url", cacheUrl.toString()).findFirst()
                ?.let { realm.copyFromRealm(it) }
        }

        // Evaluate cache status and log appropriate message
        val cacheEvaluation = if (cache == null) {
            val message = "no Cache for $cacheUrl ==> REQUIRE FETCH data"
            AppLogger.logger?.let { CommonHelpers.logDebugMessage(tag, " : ", message, it) }
            CacheEvaluation.REQUIRE_FETCH
        } else {
            // copyFromRealm gave a detached copy, so its fields stay readable after use closed the
            // Realm instance.
            val cacheDate = cache.updateDate
            val maxAge = cache.maxAge

            // The expiry instant is updateDate plus maxAge seconds. For example, an entry updated
            // at 10:00:00 with maxAge 3600 expires at 11:00:00.
            val obsolete = Calendar.getInstance().apply {
                time = cacheDate
                add(Calendar.SECOND, maxAge)
            }.time

            // Reaching the expiry instant exactly already counts as obsolete. A maxAge of 0 or
            // below makes an entry obsolete unless its updateDate lies in the future.
            if (obsolete <= AppUtils.currentDate()) {
                val message = "Cache is obsolete for $cacheUrl ==> Update data"
                AppLogger.logger?.let { CommonHelpers.logDebugMessage(tag, " : ", message, it) }
                CacheEvaluation.FETCH
            } else {
                // A non-positive maxAge reaches here only with a future updateDate, and no
                // prefetch window is computed for it.
                if (maxAge > 0) {
                    // The prefetch window starts after (1 - nearlyFactor) of maxAge, truncated to
                    // whole seconds. For example, factor 0.2 and maxAge 3600 give 2880 s, so
                    // PRE_FETCH applies from 10:48:00 until 11:00:00.
                    val nearlyObsoleteAgeSec = ((1 - service.nearlyFactor) * maxAge).toInt()
                    val nearly = Calendar.getInstance().apply {
                        time = cacheDate
                        add(Calendar.SECOND, nearlyObsoleteAgeSec)
                    }.time
                    if (nearly <= AppUtils.currentDate()) {
                        val message = "Cache is NEARLY obsolete for $cacheUrl ==> Prefetch data"
                        AppLogger.logger?.let { CommonHelpers.logDebugMessage(tag, " : ", message, it) }
                        CacheEvaluation.PRE_FETCH
                    } else {
                        val message = "Cache is up to date for $cacheUrl ==> nothing to do !"
                        AppLogger.logger?.let { CommonHelpers.logDebugMessage(tag, " : ", message, it) }
                        CacheEvaluation.NOT_FETCH
                    }
                } else {
                    val message = "Cache is up to date for $cacheUrl ==> nothing to do !"
                    AppLogger.logger?.let { CommonHelpers.logDebugMessage(tag, " : ", message, it) }
                    CacheEvaluation.NOT_FETCH
                }
            }
        }

        // Execute action based on cache evaluation, log appropriate message
        return when (cacheEvaluation) {
            // The cache is fresh, so only the cached stream is returned and the remote source is
            // never invoked.
            CacheEvaluation.NOT_FETCH -> {
                AppLogger.logger?.debug("Data_performGetOperation : $startMessage : NOT_FETCH \n ")
                cachedSource.invoke()
            }
            // Cached data is emitted first. The remote result then goes through ResourceFunction,
            // which calls onFetched and emits the data.
            CacheEvaluation.FETCH -> {
                AppLogger.logger?.debug("Data_performGetOperation : $startMessage : FETCH \n ")
                val remoteStream = remoteSource.invoke().doOnError { error -> logFetchError(error) }
                remoteStream.map { resource -> ResourceFunction(cachedSource, onFetched, 0).invoke(resource as Resource<*>) }
                    .startWith(cachedSource.invoke())
                    .doOnNext { logEmitted(startMessage) }
            }
            CacheEvaluation.REQUIRE_FETCH ->
                {
                    AppLogger.logger?.debug("Data_performGetOperation : $startMessage : REQUIRE_FETCH \n ")
                    val remoteStream = remoteSource.invoke().doOnError { error -> logFetchError(error) }
                    remoteStream.map { resource -> ResourceFunction(cachedSource, onFetched, 1).invoke(resource as Resource<*>) }
                    .startWith(cachedSource.invoke())
                    .doOnNext { logEmitted(startMessage) }
                }
            // Only the cached observable is returned. The remote source is fetched on the side,
            // and its result goes through ResourceFunction, which calls onFetched.
            CacheEvaluation.PRE_FETCH -> {
                AppLogger.logger?.debug("Data_performGetOperation : $startMessage : PRE_FETCH \n ")
                remoteSource.invoke().doOnError { error -> logFetchError(error) }
                    .subscribe({ resource -> ResourceFunction(cachedSource, onFetched, 0).invoke(resource as Resource<*>) }, { })
                cachedSource.invoke()
            }
        }
    }

    private fun logFetchError(error: Throwable) {
        AppLogger.logger?.error("Data_performGetOperation : fetch of $url failed: ${error.message}")
    }

    private fun logEmitted(startMessage: String) {
        AppLogger.logger?.debug("Data_performGetOperation : $startMessage : data emitted")
    }
}
