/*
 * Builds the data layer's objects for the tests by hand, wiring logic classes, interceptors and
 * API helpers into a DataRepository or a UserSessionLogic. Every call creates fresh instances,
 * including a new RealmDataSource on each realm() call, so objects built here share state only
 * through what they store: the named preferences and the Realm. repository() chains
 * Auth0DataSource, the user API helper and ApiRequestHelper on the given OkHttpClient.
 * userSession() builds a repository and hands its user API service to UserSessionLogic.
 */
package com.galvitia.cgp.data

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.data.realm.RealmDataSource
import app.data.realm.RealmInstanceHandler
import com.galvitia.cgp.data.cache.CPGCacheStorageService
import com.galvitia.cgp.data.interceptor.AuthInterceptor
import com.galvitia.cgp.data.interceptor.CardAuthInterceptor
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.logic.AuthLogic
import com.galvitia.cgp.data.logic.CPGLanguageLogic
import com.galvitia.cgp.data.logic.CPGUserConnectionLogic
import com.galvitia.cgp.data.logic.ChallengeLogic
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.logic.UserSessionLogic
import com.galvitia.cgp.data.logic.ChallengeCallback
import com.galvitia.cgp.data.model.db.scan.Challenge
import com.galvitia.cgp.data.remote.ApiRequestHelper
import com.galvitia.cgp.data.remote.Auth0DataSource
import com.galvitia.cgp.data.remote.UserApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.di.NetworkModule
import com.galvitia.cgp.utils.rx.AppSchedulerProvider
import okhttp3.OkHttpClient

/** The data layer's objects built as the app's Dagger modules build them, for the tests. */
object DataLayer {
    val schedulers = AppSchedulerProvider()

    /**
     * A getter, so the application context is read on each access rather than once.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Challenges are not part of these tests: none is shown. */
    private val noChallenges = object : ChallengeLogic {
        override fun showChallenges(
            challenges: List<Challenge>, fragment: Fragment?, listener: ChallengeCallback,
            codeEnabled: Boolean, activity: Activity?, fragmentActivity: FragmentManager?
        ) {}
    }

    /**
     * Each call builds a new RealmDataSource over a new RealmInstanceHandler, so what the
     * instances have in common is the persisted data.
     */
    fun realm() = RealmDataSource(RealmInstanceHandler())

    /**
     * Defaults to the "test_prefs" preferences; pass one helper to several calls so they all read
     * and write one store.
     */
    fun authLogic(preferences: CPGPreferencesHelper = CPGPreferencesHelper(context, "test_prefs")) =
        AuthLogic(schedulers, context, noChallenges, CPGLanguageLogic(schedulers), preferences, realm())

    /**
     * The interceptor gets its own CPGUserConnectionLogic over the same preferences, not the
     * AuthLogic that repository() gives to Auth0DataSource.
     */
    private fun authInterceptor(preferences: CPGPreferencesHelper, auth0: Auth0DataSource) =
        AuthInterceptor(CPGUserConnectionLogic(schedulers, context, noChallenges, CPGLanguageLogic(schedulers), preferences, realm()), auth0)

    private fun userApi(preferences: CPGPreferencesHelper, auth0: Auth0DataSource): UserApiHelper =
        UserApiHelper(context, authInterceptor(preferences, auth0), CardAuthInterceptor(), CPGLanguageLogic(schedulers))

    fun repository(client: OkHttpClient, preferences: CPGPreferencesHelper = CPGPreferencesHelper(context, "test_prefs")): DataRepository {
        val auth0 = Auth0DataSource(authLogic(preferences))
        val userApi = userApi(preferences, auth0)
        // The authenticated API helper gets a second AuthInterceptor over the same preferences and
        // auth0 source, and both API services run on the given client.
        val remote = ApiRequestHelper(NetworkModule.provideApiService(client), userApi, NetworkModule.provideApiHelperAuth(client, authInterceptor(preferences, auth0)))
        return DataRepository(remote, realm(), auth0, CPGCacheStorageService(realm(), schedulers), preferences)
    }

    /** The account logic of the signed-in user, on [preferences]. */
    fun userSession(preferences: CPGPreferencesHelper): UserSessionLogic {
        val repository = repository(OkHttpClient(), preferences)
        return UserSessionLogic(
            realm(), preferences, MarquageEventLogicImpl(realm(), schedulers), authLogic(preferences), context,
            repository.remoteDataSource.userApiService, repository, schedulers
        )
    }
}
