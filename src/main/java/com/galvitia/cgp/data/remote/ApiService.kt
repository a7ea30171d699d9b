/*
 * Declares the Retrofit GET endpoints for catalogue data: shows, cinemas, tags, technologies,
 * showtimes, news, cards, alerts and settings. Every method takes the full request URL from the
 * caller through @Url, so the paths are built outside this interface, and Retrofit adds the
 * language query parameter to that URL. Each result is an RxJava Observable of a Retrofit
 * Response. Non-2xx HTTP codes therefore arrive as a Response that the caller must check with
 * isSuccessful, and only transport or parsing failures come as errors.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.AlertResponse
import com.galvitia.cgp.data.model.db.CinemaDetailResponse
import com.galvitia.cgp.data.model.db.CinemaResponse
import com.galvitia.cgp.data.model.db.CinemaShowsResponse
import com.galvitia.cgp.data.model.db.ContentRatingResponse
import com.galvitia.cgp.data.model.db.CurrentFilmResponse
import com.galvitia.cgp.data.model.db.EcardResponse
import com.galvitia.cgp.data.model.db.FeelingShowDetailsResponse
import com.galvitia.cgp.data.model.db.HomeFeaturingResponse
import com.galvitia.cgp.data.model.db.NewsResponse
import com.galvitia.cgp.data.model.db.SettingsResponse
import com.galvitia.cgp.data.model.db.ShowCinemasResponse
import com.galvitia.cgp.data.model.db.ShowResponse
import com.galvitia.cgp.data.model.db.ShowResponseV5
import com.galvitia.cgp.data.model.db.ShowTimeResponse
import com.galvitia.cgp.data.model.db.TagResponse
import com.galvitia.cgp.data.model.db.TechnoResponse
import com.galvitia.cgp.data.model.db.TechnoShowsResponse
import com.galvitia.cgp.data.model.db.VersionResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getHomeFeaturingApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<HomeFeaturingResponse>>>
    /**
     * Adds a genre query parameter filled from statTopFilmCategory. Otherwise it matches
     * getHomeFeaturingApi.
     */
    @GET
     fun getHomeFeaturingApiGenre(
        @Url url: String,
        @Query("language") language: String,
        @Query("genre") statTopFilmCategory: String
    ): Observable<Response<List<HomeFeaturingResponse>>>
    /**
     * Returns one CinemaShowsResponse object rather than a list.
     */
    @GET
     fun getCinemaShowsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<CinemaShowsResponse>>
    @GET
     fun getVersionsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<VersionResponse>>>
    @GET
     fun getContentRatingsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<ContentRatingResponse>>>
    @GET
     fun getCinemaDetailsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<CinemaDetailResponse>>
    @GET
     fun getShowCinemasApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<ShowCinemasResponse>>
    @GET
     fun getNewsApi(
        @Url url: String, @Query("language") language: String
    ): Observable<Response<List<NewsResponse>>>
    /**
     * The body type is nullable, so a successful Response may still carry no show. Callers must
     * null-check body().
     */
    @GET
     fun getShowByIdApiV5(
        @Url url: String,
        @Query("language") language: String,
    ): Observable<Response<ShowResponseV5?>>
    /**
     * Returns the ShowResponse model, not ShowResponseV5, while still fetching a single show.
     */
    @GET
     fun getShowByExternalIdApi(
        @Url url: String,
        @Query("language") language: String,
    ): Observable<Response<ShowResponse?>>
    @GET
     fun getShowsApiV5(
        @Url url: String,
        @Query("language") language: String,
    ): Observable<Response<List<ShowResponseV5>>>
    @GET
    fun getTagsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<TagResponse>>>
    /**
     * Yields a plain list of strings rather than show models.
     */
    @GET
     fun getListShowsHighlightedApi(
        @Url url: String,
        @Query("language") language: String,
    ): Observable<Response<List<String>>>
    @GET
     fun getTechnologiesApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<TechnoResponse>>>
    /**
     * Shares TechnoShowsResponse with getTechnoShowsApi. Only the URL the caller passes tells the
     * two apart.
     */
    @GET
     fun getTechnoCinemaShowsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<TechnoShowsResponse>>
    @GET
     fun getTechnoShowsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<TechnoShowsResponse>>
    @GET
     fun getCurrentFilmHome( @Url url: String,
                             @Query("language") language: String
    ): Observable<Response<List<CurrentFilmResponse>>>
    @GET
     fun getShowTimesApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<ShowTimeResponse>>>
    /**
     * Shares its result type with getShowTimesApi. The difference lies only in the URL passed.
     */
    @GET
     fun getShowTimesByTechnoApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<ShowTimeResponse>>>

    @GET
     fun getCinemasApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<CinemaResponse>>>
    @GET
     fun getEcardsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<EcardResponse>>>
    @GET
     fun getAlertsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<AlertResponse>>>
    /**
     * Settings arrive as one object, not a list.
     */
    @GET
     fun getSettingsApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<SettingsResponse>>

    /**
     * Like getListShowsHighlightedApi, returns plain strings. The caller's URL selects the
     * technology.
     */
    @GET
     fun getShowsHighlightedByTechnoApi(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<List<String>>>

    /**
     * Returns a single details object, not a list.
     */
    @GET
     fun getHotShowByIdShowApiV2(
        @Url url: String,
        @Query("language") language: String
    ): Observable<Response<FeelingShowDetailsResponse>>
}
