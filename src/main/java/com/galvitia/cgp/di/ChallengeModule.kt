package com.galvitia.cgp.di

import com.galvitia.cgp.data.logic.ChallengeHandler
import com.galvitia.cgp.data.logic.ChallengeLogic
import com.galvitia.cgp.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The challenges of the sign-in, scan and payment answers (captcha, web view), one for the app. */
@Module
object ChallengeModule {

    @Provides
    @Singleton
    fun provideChallengeLogic(schedulerProvider: SchedulerProvider): ChallengeLogic = ChallengeHandler(schedulerProvider)
}
