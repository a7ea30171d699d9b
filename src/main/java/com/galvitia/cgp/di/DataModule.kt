/*
 * Maps app-wide contracts to their implementations; the two @Singleton bindings share one instance
 * across the graph, while the others carry no scope here.
 */
package com.galvitia.cgp.di

import android.content.Context
import com.galvitia.cgp.CPGApplication
import com.galvitia.cgp.data.cache.CPGCacheStorageService
import com.galvitia.cgp.data.cache.CacheStorageService
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import com.galvitia.cgp.data.local.prefs.PreferencesHelper
import com.galvitia.cgp.di.qualifiers.PreferenceInfo
import com.galvitia.cgp.utils.rx.AppSchedulerProvider
import com.galvitia.cgp.utils.rx.SchedulerProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The application's context, schedulers, preferences and cache records, one of each for the
 * whole app.
 */
@Module
abstract class DataModule {

    /**
     * Resolves Context to the application instance given to the component factory.
     */
    @Binds
    abstract fun bindContext(application: CPGApplication): Context

    @Binds
    @Singleton
    abstract fun bindSchedulerProvider(schedulerProvider: AppSchedulerProvider): SchedulerProvider

    @Binds
    @Singleton
    abstract fun bindPreferencesHelper(preferencesHelper: CPGPreferencesHelper): PreferencesHelper

    /**
     * No scope is set here, so reuse of the cache service depends on how CPGCacheStorageService
     * itself is scoped.
     */
    @Binds
    abstract fun bindCacheStorageService(cacheStorageService: CPGCacheStorageService): CacheStorageService

    companion object {
        @Provides
        @PreferenceInfo
        fun providePreferenceFileName(): String = "cgp_prefs"
    }
}
