/*
 * Builds, for Dagger, the two app-wide session logics. AccountLogic is given the same
 * MarquageEventLogic instance that the other method provides, so its tagging goes through that
 * shared object.
 */
package com.galvitia.cgp.di

import android.content.Context
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.AuthLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.logic.UserSessionLogic
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.data.repository.DataRepository
import com.galvitia.cgp.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The session logics: the analytics tagging and the account of the signed-in user, one of each for
 * the app (the challenges of the sign-in are in ChallengeModule).
 */
@Module
object SessionModule {

    @Provides
    @Singleton
    fun provideMarquageEventLogic(realmDataSource: RealmDataSource, schedulerProvider: SchedulerProvider): MarquageEventLogic =
        MarquageEventLogicImpl(realmDataSource, schedulerProvider)

    /**
     * UserSessionLogic serves AccountLogic. The AuthLogic dependency arrives under the name
     * userConnectionLogic, and the arguments are passed in the constructor's order.
     */
    @Provides
    @Singleton
    fun provideAccountLogic(
        realmDataSource: RealmDataSource,
        preferencesHelper: PreferencesHelper,
        marquageEventLogic: MarquageEventLogic,
        userConnectionLogic: AuthLogic,
        context: Context,
        apiHelper: ApiHelper,
        dataRepository: DataRepository,
        schedulerProvider: SchedulerProvider
    ): AccountLogic = UserSessionLogic(
        realmDataSource, preferencesHelper, marquageEventLogic, userConnectionLogic,
        context, apiHelper, dataRepository, schedulerProvider
    )
}
