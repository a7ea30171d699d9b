package com.galvitia.cgp.di

import com.galvitia.cgp.CPGApplication
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

/** The application graph: created once by CPGApplication, which it injects. */
@Singleton
@Component(modules = [AndroidInjectionModule::class, DataModule::class, NetworkModule::class, LogicModule::class, SessionModule::class, ChallengeModule::class, ScreensModule::class])
interface AppComponent : AndroidInjector<CPGApplication> {
    @Component.Factory
    interface Factory : AndroidInjector.Factory<CPGApplication>
}
