/*
 * Dagger module that supplies the app Context and the SharedPreferences used for storage.
 */
package io.didomi.sdk

import android.content.Context
import javax.inject.Singleton
import android.content.SharedPreferences

import androidx.preference.PreferenceManager
import dagger.Provides

/**
 * Storage module, to provide storage-related data
 */
@dagger.Module
internal class StorageModule(
    private val context: Context
) {
    @Singleton
    @Provides
    internal fun provideContext(): Context {
        return context
    }

    /**
     * Singleton scope means all injections in the component share one wrapper.
     */
    @Singleton
    @Provides
    internal fun provideSharedPreferences(userStorageRepository: UserStorageRepository): SharedPreferences {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Injected SharedPreferences consumers receive this wrapper rather than the raw default
        // preferences.
        return UserStorageSharedPreferences(userStorageRepository, prefs)
    }
}
