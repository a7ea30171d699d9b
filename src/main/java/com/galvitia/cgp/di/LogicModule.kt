/*
 * Binds each logic contract to its implementation and builds the ones that need several
 * collaborators. Most bindings here are unscoped, so every injection builds a new instance. Only
 * AuthLogic is held once per graph, and SeanceLogicInter resolves to that same object. Many
 * providers take ApiHelper or ApiHelperInter, which NetworkModule backs with single UserApiHelper
 * and PreferencesApiHelper instances. Those helpers are therefore shared even where the logic
 * wrapping them is not.
 */
package com.galvitia.cgp.di

import android.content.Context
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.logic.AccountLogic2
import com.galvitia.cgp.data.logic.AccountLogicContract
import com.galvitia.cgp.data.logic.AppLaunchingLogic
import com.galvitia.cgp.data.logic.AppTokenLogic
import com.galvitia.cgp.data.logic.AuthLogic
import com.galvitia.cgp.data.logic.AuthProviderLogicImpl
import com.galvitia.cgp.data.logic.BaseConnectionLogic
import com.galvitia.cgp.data.logic.BaseConnectionLogicImpl
import com.galvitia.cgp.data.logic.CPGAppTokenLogic
import com.galvitia.cgp.data.logic.CPGFilterLogic
import com.galvitia.cgp.data.logic.CPGLanguageLogic
import com.galvitia.cgp.data.logic.CPGTechnoLogic
import com.galvitia.cgp.data.logic.CPGUserConnectionLogic
import com.galvitia.cgp.data.logic.CardClickListener
import com.galvitia.cgp.data.logic.ChallengeLogic
import com.galvitia.cgp.data.logic.CinemaDetailLogic
import com.galvitia.cgp.data.logic.CinemaLocationLogic
import com.galvitia.cgp.data.logic.CinemaLogic
import com.galvitia.cgp.data.logic.CinemaLogicBase
import com.galvitia.cgp.data.logic.CinemaMapLogic
import com.galvitia.cgp.data.logic.CinemaMapLogicContract
import com.galvitia.cgp.data.logic.CinemaSettingsLogic
import com.galvitia.cgp.data.logic.CommonLogic
import com.galvitia.cgp.data.logic.CommonLogicImpl
import com.galvitia.cgp.data.logic.FilmsLogic
import com.galvitia.cgp.data.logic.FilmsLogicImpl
import com.galvitia.cgp.data.logic.SearchLogic
import com.galvitia.cgp.data.logic.SearchLogicImpl
import com.galvitia.cgp.data.logic.DataLogicInter
import com.galvitia.cgp.data.logic.ContentRatingLogic
import com.galvitia.cgp.data.logic.FilterLogic
import com.galvitia.cgp.data.logic.IAuthProvider
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.CinemaDetailLogicImpl
import com.galvitia.cgp.data.logic.RemoteLogic
import com.galvitia.cgp.data.logic.SearchMapLogic
import com.galvitia.cgp.data.logic.SeanceLogicInter
import com.galvitia.cgp.data.logic.ShowsLogic
import com.galvitia.cgp.data.logic.ShowsLogicContract
import com.galvitia.cgp.data.logic.ShowtimeLogic
import com.galvitia.cgp.data.logic.ShowtimeSource
import com.galvitia.cgp.data.logic.SignatureLogic
import com.galvitia.cgp.data.logic.SignatureLogicContract
import com.galvitia.cgp.data.logic.TechnoLogic
import com.galvitia.cgp.data.logic.TicketLogic
import com.galvitia.cgp.data.logic.TicketLogicImpl
import com.galvitia.cgp.data.logic.UserConnectionLogic
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.remote.ApiHelperInter
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.data.repository.GooglePayRepository
import com.galvitia.cgp.utils.rx.SchedulerProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The logic classes of the data layer, each bound to the contract its callers ask for.
 */
@Module
abstract class LogicModule {

    @Binds
    abstract fun bindLanguageLogic(languageLogic: CPGLanguageLogic): LanguageLogic

    @Binds
    abstract fun bindFilterLogic(filterLogic: CPGFilterLogic): FilterLogic

    @Binds
    abstract fun bindTechnoLogic(technoLogic: CPGTechnoLogic): TechnoLogic

    @Binds
    abstract fun bindAppTokenLogic(appTokenLogic: CPGAppTokenLogic): AppTokenLogic

    /**
     * IAuthProvider is served by AuthProviderLogicImpl, a separate object from the AuthLogic built
     * below.
     */
    @Binds
    abstract fun bindAuthProvider(authProvider: AuthProviderLogicImpl): IAuthProvider

    @Binds
    abstract fun bindUserConnectionLogic(userConnectionLogic: CPGUserConnectionLogic): UserConnectionLogic

    @Binds
    abstract fun bindSeanceLogicInter(authLogic: AuthLogic): SeanceLogicInter

    /**
     * The provides methods sit in the companion so Dagger can call them without an instance of the
     * abstract module.
     */
    companion object {
        /**
         * This is the only scoped provider in this module. Its LanguageLogic argument comes from
         * the unscoped binding above, while ChallengeLogic and PreferencesHelper are the app-wide
         * singletons.
         */
        @Provides
        @Singleton
        fun provideAuthLogic(
            schedulerProvider: SchedulerProvider,
            context: Context,
            challengeLogic: ChallengeLogic,
            languageLogic: LanguageLogic,
            preferencesHelper: PreferencesHelper,
            realmDataSource: RealmDataSource
        ): AuthLogic = AuthLogic(schedulerProvider, context, challengeLogic, languageLogic, preferencesHelper, realmDataSource)

        /**
         * Unscoped: each injection gets its own TicketLogicImpl, though the ApiHelper inside it is
         * the single UserApiHelper.
         */
        @Provides
        fun provideTicketLogic(
            schedulerProvider: SchedulerProvider,
            apiHelper: ApiHelper,
            realmDataSource: RealmDataSource,
            dataRepository: DataRepository,
            paymentRepository: GooglePayRepository
        ): TicketLogic = TicketLogicImpl(schedulerProvider, apiHelper, realmDataSource, dataRepository, paymentRepository)

        @Provides
        fun provideBaseConnectionLogic(
            schedulerProvider: SchedulerProvider,
            realmDataSource: RealmDataSource,
            apiHelper: ApiHelper,
            dataRepository: DataRepository
        ): BaseConnectionLogic = BaseConnectionLogicImpl(schedulerProvider, realmDataSource, apiHelper, dataRepository)

        /**
         * Unscoped, so the four providers below that take CinemaLogic each receive a separate
         * CinemaLocationLogic; state held in one is not seen through another.
         */
        @Provides
        fun provideCinemaLogic(
            schedulerProvider: SchedulerProvider,
            realmDataSource: RealmDataSource,
            preferencesHelper: PreferencesHelper,
            dataRepository: DataRepository
        ): CinemaLogic = CinemaLocationLogic(schedulerProvider, realmDataSource, preferencesHelper, dataRepository)

        /**
         * AppLaunchingLogic is served by CinemaLogicBase, which wraps its own CinemaLogic.
         */
        @Provides
        fun provideAppLaunchingLogic(schedulerProvider: SchedulerProvider, cinemaLogic: CinemaLogic): AppLaunchingLogic =
            CinemaLogicBase(schedulerProvider, cinemaLogic)

        @Provides
        fun provideSearchMapLogic(
            schedulerProvider: SchedulerProvider,
            realmDataSource: RealmDataSource,
            preferencesHelper: PreferencesHelper,
            cinemaLogic: CinemaLogic
        ): SearchMapLogic = CinemaSettingsLogic(schedulerProvider, realmDataSource, preferencesHelper, cinemaLogic)

        /**
         * ShowtimeLogic and CinemaDetailLogicImpl take the Realm source first, unlike the
         * scheduler-first constructors around them.
         */
        @Provides
        fun provideShowtimeSource(
            realmDataSource: RealmDataSource,
            schedulerProvider: SchedulerProvider,
            cinemaLogic: CinemaLogic,
            dataRepository: DataRepository
        ): ShowtimeSource = ShowtimeLogic(realmDataSource, schedulerProvider, cinemaLogic, dataRepository)

        @Provides
        fun provideCinemaDetailLogic(
            realmDataSource: RealmDataSource,
            schedulerProvider: SchedulerProvider,
            cinemaLogic: CinemaLogic,
            dataRepository: DataRepository
        ): CinemaDetailLogic = CinemaDetailLogicImpl(realmDataSource, schedulerProvider, cinemaLogic, dataRepository)

        /**
         * CardClickListener is backed by ContentRatingLogic, which gets only the Realm source and
         * the schedulers.
         */
        @Provides
        fun provideCardClickListener(realmDataSource: RealmDataSource, schedulerProvider: SchedulerProvider): CardClickListener =
            ContentRatingLogic(realmDataSource, schedulerProvider)

        /**
         * ApiHelperInter resolves to the singleton PreferencesApiHelper from NetworkModule, not to
         * the UserApiHelper that the other remote-backed logics here receive.
         */
        @Provides
        fun provideDataLogicInter(
            apiHelperInter: ApiHelperInter,
            realmDataSource: RealmDataSource,
            schedulerProvider: SchedulerProvider
        ): DataLogicInter = RemoteLogic(apiHelperInter, realmDataSource, schedulerProvider)

        /**
         * A new SignatureLogic is built per injection; its ApiHelper and schedulers are the shared
         * singletons.
         */
        @Provides
        fun provideSignatureLogic(
            schedulerProvider: SchedulerProvider,
            apiHelper: ApiHelper,
            realmDataSource: RealmDataSource
        ): SignatureLogicContract = SignatureLogic(schedulerProvider, apiHelper, realmDataSource)

        /**
         * AccountLogicContract is implemented by AccountLogic2, with the same three collaborators
         * as SignatureLogic.
         */
        @Provides
        fun provideAccountLogicContract(
            schedulerProvider: SchedulerProvider,
            apiHelper: ApiHelper,
            realmDataSource: RealmDataSource
        ): AccountLogicContract = AccountLogic2(schedulerProvider, apiHelper, realmDataSource)

        @Provides
        fun provideFilmsLogic(
            schedulerProvider: SchedulerProvider,
            dataRepository: DataRepository,
            realmDataSource: RealmDataSource
        ): FilmsLogic = FilmsLogicImpl(schedulerProvider, dataRepository, realmDataSource)

        /**
         * SearchLogicImpl and CinemaMapLogic below receive only the schedulers and ApiHelper, with
         * no Realm source.
         */
        @Provides
        fun provideSearchLogic(schedulerProvider: SchedulerProvider, apiHelper: ApiHelper): SearchLogic =
            SearchLogicImpl(schedulerProvider, apiHelper)

        @Provides
        fun provideCommonLogic(schedulerProvider: SchedulerProvider): CommonLogic = CommonLogicImpl(schedulerProvider)

        /**
         * ShowsLogic receives DataRepository as its only data dependency besides the schedulers.
         */
        @Provides
        fun provideShowsLogic(schedulerProvider: SchedulerProvider, dataRepository: DataRepository): ShowsLogicContract =
            ShowsLogic(schedulerProvider, dataRepository)

        @Provides
        fun provideCinemaMapLogic(schedulerProvider: SchedulerProvider, apiHelper: ApiHelper): CinemaMapLogicContract =
            CinemaMapLogic(schedulerProvider, apiHelper)
    }
}
