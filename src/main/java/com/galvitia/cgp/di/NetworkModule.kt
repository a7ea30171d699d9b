/*
 * Builds one OkHttpClient with the header and logging interceptors and the RequestUtils
 * dispatcher, then derives each Retrofit service from it through the retrofit helper. The
 * authenticated service and UserApiHelper also receive AuthInterceptor. ApiHelper and
 * ApiHelperInter are plain aliases of the two singleton helper classes. ApiRequestHelper and
 * GooglePayRepository combine services built here.
 */
package com.galvitia.cgp.di

import android.content.Context
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.data.interceptor.AuthInterceptor
import com.galvitia.cgp.data.interceptor.BrcLoggingInterceptor
import com.galvitia.cgp.data.interceptor.CPGHeadersInterceptor
import com.galvitia.cgp.data.interceptor.CardAuthInterceptor
import com.galvitia.cgp.data.logic.AuthLogic
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.remote.ApiEndPoints
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.remote.ApiHelperAuth
import com.galvitia.cgp.data.remote.ApiHelperInter
import com.galvitia.cgp.data.remote.ApiRequestHelper
import com.galvitia.cgp.data.remote.ApiService
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.data.remote.GooglePayRepository
import com.galvitia.cgp.data.remote.GooglePayService
import com.galvitia.cgp.data.remote.PreferencesApiHelper
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides
import network.RequestUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * The remote side of the data layer: the catalogue client and its Retrofit services, the account
 * API helpers and the Auth0 sign-in. Every base URL comes from ApiEndPoints.
 */
@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(headersInterceptor: CPGHeadersInterceptor): OkHttpClient {
        // httpLogLevel 1 logs full bodies; any other value, 0 included, logs BASIC lines only.
        val logging = BrcLoggingInterceptor(AppLogger(0))
        logging.setLevel(if (CPGApplication.httpLogLevel == 1) BrcLoggingInterceptor.Level.BODY else BrcLoggingInterceptor.Level.BASIC)
        // Headers are added first, so the logger, which runs after them, records requests with
        // those headers already in place.
        return OkHttpClient.Builder()
            .addInterceptor(headersInterceptor)
            .addInterceptor(logging)
            .dispatcher(RequestUtils.getDispatcher())
            .build()
    }

    /**
     * Creates a new Retrofit per base URL, each with Gson conversion and RxJava2 call adaptation,
     * so service methods can return Rx types.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * The base URL is read once, when this singleton is first built; later changes in what
     * ApiEndPoints returns do not reach this service.
     */
    @Provides
    @Singleton
    fun provideApiService(client: OkHttpClient): ApiService =
        retrofit(ApiEndPoints.getLocalizedAPIURLV1(), client).create(ApiService::class.java)

    /**
     * newBuilder copies the shared client's settings and dispatcher. AuthInterceptor runs after
     * the header and logging ones, so logs do not show what it adds, and the base client stays
     * without it.
     */
    @Provides
    @Singleton
    fun provideApiHelperAuth(client: OkHttpClient, authInterceptor: AuthInterceptor): ApiHelperAuth =
        retrofit(ApiEndPoints.ticketsUrl(), client.newBuilder().addInterceptor(authInterceptor).build()).create(ApiHelperAuth::class.java)

    /**
     * GooglePayService uses the base client, with no AuthInterceptor.
     */
    @Provides
    @Singleton
    fun provideGooglePayService(client: OkHttpClient): GooglePayService =
        retrofit(ApiEndPoints.googlePayUrl(), client).create(GooglePayService::class.java)

    @Provides
    @Singleton
    fun provideCardAuthInterceptor(): CardAuthInterceptor = CardAuthInterceptor()

    @Provides
    @Singleton
    fun provideUserApiHelper(
        context: Context,
        authInterceptor: AuthInterceptor,
        cardAuthInterceptor: CardAuthInterceptor,
        languageLogic: LanguageLogic
    ): UserApiHelper = UserApiHelper(context, authInterceptor, cardAuthInterceptor, languageLogic)

    /**
     * This alias is unscoped, yet it returns the singleton UserApiHelper, so every ApiHelper is
     * that one object.
     */
    @Provides
    fun provideApiHelper(userApiHelper: UserApiHelper): ApiHelper = userApiHelper

    @Provides
    @Singleton
    fun providePreferencesApiHelper(
        context: Context,
        authInterceptor: AuthInterceptor,
        languageLogic: LanguageLogic,
        schedulerProvider: SchedulerProvider
    ): PreferencesApiHelper = PreferencesApiHelper(context, authInterceptor, languageLogic, schedulerProvider)

    @Provides
    fun provideApiHelperInter(preferencesApiHelper: PreferencesApiHelper): ApiHelperInter = preferencesApiHelper

    @Provides
    @Singleton
    fun provideApiRequestHelper(apiService: ApiService, apiHelper: ApiHelper, apiHelperAuth: ApiHelperAuth): ApiRequestHelper =
        ApiRequestHelper(apiService, apiHelper, apiHelperAuth)

    @Provides
    @Singleton
    fun provideGooglePayRepository(googlePayService: GooglePayService, apiHelperAuth: ApiHelperAuth): GooglePayRepository =
        GooglePayRepository(googlePayService, apiHelperAuth)

    /**
     * Wraps the singleton AuthLogic from LogicModule.
     */
    @Provides
    @Singleton
    fun provideAuth0DataSource(authLogic: AuthLogic): Auth0DataSource = Auth0DataSource(authLogic)
}
