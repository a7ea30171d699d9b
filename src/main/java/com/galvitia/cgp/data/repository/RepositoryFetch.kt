/*
 * Turns a numeric selector and one string argument into a lazily built data source:
 * RepositoryFetch is a no-argument function, and only invoke reads the shared DataRepository.
 * Local branches open a query through localDataSource.observeTransaction keyed by functionBlock,
 * then run the result through two v_2 steps, first with 0 and then with 1. Remote branches call
 * one apiService getter with a fixed endpoint and functionBlock, wrap a ResponseMapper through
 * CommonHelpers.wrapResponse, and hand the call result and the wrapper to v_2 with 1. Case 10 and
 * the default branch reuse ResultMapper callbacks from this package.
 */
package com.galvitia.cgp.data.repository

import androidx.compose.animation.core.s1_2
import app.data.realm.ConsumerFunctionAdapter
import app.data.realm.RealmActionFunction
import app.data.realm.RealmCommandBase
import app.data.realm.RealmQueryCall
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.remote.ApiRequestFunction
import com.galvitia.cgp.data.remote.ApiRequestHelper
import com.galvitia.cgp.data.remote.DispatchingHandler
import com.galvitia.cgp.data.remote.ResponseMapper
import com.galvitia.cgp.utils.AppLogger
import io.reactivex.internal.operators.observable.v_2

/**
 * Builds the local or remote stream selected by [localVar] for the given [functionBlock] argument
 * (an id, a language or an endpoint, depending on the case).
 */
class RepositoryFetch(val repository: DataRepository, val functionBlock: String, val localVar: Int) : () -> Any {

    /**
     * The declared result is Any because branches return different stream types, so each caller
     * must cast to the type its selector produces.
     */
    override fun invoke(): Any {
        return when (localVar) {
            0 -> {
                // Local shape shared by cases 0, 2, 3, 10, 16, 17 and the default: the same query
                // result feeds the first v_2 step with 0, and that step's output feeds the second
                // with 1. Only the query argument and the two adapters differ between these cases.
                val query = repository.localDataSource.observeTransaction(RealmQueryCall(functionBlock, 1))
                val mapped = v_2(query, ConsumerFunctionAdapter(RealmActionFunction(9), 4), 0)
                v_2(mapped, ConsumerFunctionAdapter(RealmActionFunction(10), 5), 1)
            }

            1 -> {
                // Remote shape shared by cases 1, 4, 5, 7, 8, 11 to 15, 19 and 21: the getter
                // result is passed into wrapResponse and then again, together with that wrapper,
                // into v_2. The cases differ only in the ResponseMapper number, the getter and its
                // endpoint.
                val mapper = ResponseMapper(27)
                val listShowsHighlightedApi = repository.remoteDataSource.apiService
                    .getListShowsHighlightedApi("https://apps.movies.example/api/v3/home/highlighted", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), listShowsHighlightedApi)
                v_2(listShowsHighlightedApi, responseMapper, 1)
            }

            2 -> {
                val query = repository.localDataSource
                    .observeTransaction(com.urbanairship.analytics.data.b_2(functionBlock, 29))
                val mapped = v_2(query, com.urbanairship.android.layout.view.f_2(RealmCommandBase(27), 29), 0)
                v_2(mapped, ConsumerFunctionAdapter(RealmCommandBase(28), 0), 1)
            }

            3 -> {
                val query = repository.localDataSource.observeTransaction(RealmQueryCall(functionBlock, 3))
                val mapped = v_2(query, ConsumerFunctionAdapter(RealmActionFunction(11), 6), 0)
                v_2(mapped, ConsumerFunctionAdapter(RealmActionFunction(13), 7), 1)
            }

            4 -> {
                val mapper = ResponseMapper(21)
                val contentRatingsApi = repository.remoteDataSource.apiService
                    .getContentRatingsApi("https://apps.movies.example/api/v1/content-ratings", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), contentRatingsApi)
                v_2(contentRatingsApi, responseMapper, 1)
            }

            5 -> {
                val mapper = ResponseMapper(25)
                val currentFilmHome = repository.remoteDataSource.apiService
                    .getCurrentFilmHome("https://apps.movies.example/api/v3/home/current", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), currentFilmHome)
                v_2(currentFilmHome, responseMapper, 1)
            }

            6 -> {
                // Case 6 returns the observeTransaction result as it is, with no v_2 steps after
                // it.
                repository.localDataSource
                    .observeTransaction(com.urbanairship.analytics.data.b_2(functionBlock, 23))
            }

            7 -> {
                val mapper = ResponseMapper(10)
                val newsApi = repository.remoteDataSource.apiService
                    .getNewsApi("https://apps.movies.example/api/v3/news", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), newsApi)
                v_2(newsApi, responseMapper, 1)
            }

            8 -> {
                val mapper = ResponseMapper(13)
                val cinemasApi = repository.remoteDataSource.apiService
                    .getCinemasApi("https://apps.movies.example/api/v4/cinemas", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), cinemasApi)
                v_2(cinemasApi, responseMapper, 1)
            }

            9 -> {
                // Case 9 calls findCinemaSearch directly instead of building a transaction query.
                repository.localDataSource.findCinemaSearch(functionBlock)
            }

            10 -> {
                val query = repository.localDataSource.observeTransaction(RealmQueryCall(functionBlock, 2))
                // ResultMapper(3) casts each value to List and ResultMapper(4) casts to Show, so a
                // value of another type throws ClassCastException at that step.
                val mapped = v_2(query, DispatchingHandler(ResultMapper(3), 15), 0)
                v_2(mapped, DispatchingHandler(ResultMapper(4), 16), 1)
            }

            11 -> {
                val mapper = ResponseMapper(28)
                val technologiesApi = repository.remoteDataSource.apiService
                    .getTechnologiesApi("https://apps.movies.example/api/v1/gpxp", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), technologiesApi)
                v_2(technologiesApi, responseMapper, 1)
            }

            12 -> {
                val mapper = ResponseMapper(11)
                val showsApiV5 = repository.remoteDataSource.apiService
                    .getShowsApiV5("https://apps.movies.example/api/v6/shows", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), showsApiV5)
                v_2(showsApiV5, responseMapper, 1)
            }

            13 -> {
                val mapper = ResponseMapper(19)
                val tagsApi = repository.remoteDataSource.apiService
                    .getTagsApi("https://apps.movies.example/api/v1/tags", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), tagsApi)
                v_2(tagsApi, responseMapper, 1)
            }

            14 -> {
                val mapper = ResponseMapper(12)
                val settingsApi = repository.remoteDataSource.apiService
                    .getSettingsApi("https://apps.movies.example/api/v1/settings", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), settingsApi)
                v_2(settingsApi, responseMapper, 1)
            }

            15 -> {
                val mapper = ResponseMapper(20)
                val alertsApi = repository.remoteDataSource.apiService
                    .getAlertsApi("https://apps.movies.example/api/v3/alerts", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), alertsApi)
                v_2(alertsApi, responseMapper, 1)
            }

            16 -> {
                val query = repository.localDataSource
                    .observeTransaction(com.urbanairship.analytics.data.b_2(functionBlock, 21))
                // Same two-step shape as case 2, but both adapters come from the layout util f_2
                // with 27 and then 28.
                val mapped = v_2(
                    query,
                    com.urbanairship.android.layout.view.f_2(com.urbanairship.android.layout.util.f_2(27), 16),
                    0
                )
                v_2(
                    mapped,
                    com.urbanairship.android.layout.view.f_2(com.urbanairship.android.layout.util.f_2(28), 17),
                    1
                )
            }

            17 -> {
                val query = repository.localDataSource.observeTransaction(RealmQueryCall(functionBlock, 0))
                val mapped = v_2(query, ConsumerFunctionAdapter(RealmActionFunction(6), 2), 0)
                v_2(mapped, ConsumerFunctionAdapter(RealmActionFunction(7), 3), 1)
            }

            18 -> {
                // Cases 18 and 20 wrap the remote source and functionBlock in an
                // ApiRequestFunction, with 1 here and 0 there, and let ApiRequestHelper.request
                // apply ResponseMapper 18 or 17.
                val request = ApiRequestFunction(repository.remoteDataSource, functionBlock, 1)
                ApiRequestHelper.request(ResponseMapper(18), request)
            }

            19 -> {
                val mapper = ResponseMapper(14)
                val ecardsApi = repository.remoteDataSource.apiService
                    .getEcardsApi("https://apps.movies.example/api/v1/vouchers", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), ecardsApi)
                v_2(ecardsApi, responseMapper, 1)
            }

            20 -> {
                val request = ApiRequestFunction(repository.remoteDataSource, functionBlock, 0)
                ApiRequestHelper.request(ResponseMapper(17), request)
            }

            21 -> {
                // AppLogger.logger is nullable, so when it is unset both debug lines are skipped,
                // but the versions request is still built.
                AppLogger.logger?.debug("fetchVersion : networkCall")
                val remote = repository.remoteDataSource
                val mapper = ResponseMapper(29)
                AppLogger.logger?.debug("fetchVersion : getListVersionsApi")
                val versionsApi = remote.apiService
                    .getVersionsApi("https://apps.movies.example/api/v1/versions", functionBlock)
                val responseMapper = CommonHelpers.wrapResponse(s1_2(mapper, 2), versionsApi)
                v_2(versionsApi, responseMapper, 1)
            }

            else -> {
                // Every selector outside 0 to 21, negatives included, lands here; ResultMapper(5)
                // casts to List and ResultMapper(0) casts to Show.
                val query = repository.localDataSource
                    .observeTransaction(com.urbanairship.analytics.data.b_2(functionBlock, 22))
                val mapped = v_2(query, DispatchingHandler(ResultMapper(5), 17), 0)
                v_2(mapped, DispatchingHandler(ResultMapper(0), 9), 1)
            }
        }
    }
}
