/*
 * Dagger module that supplies NavigationManager, built from the configuration, events, API events,
 * consent, UI and user-choice providers plus shared preferences.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import io.didomi.sdk.apiEvents.ApiEventsRepository

@Module
internal class ConsentModule {
    /**
     * The method carries no scope annotation, so Dagger calls it and builds a new
     * NavigationManager for each injection that needs one.
     */
    @Provides
    fun provideConsentStore(
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        apiEventsRepository: ApiEventsRepository,
        consentRepository: ConsentRepository,
        uiProvider: UiProvider,
        userChoicesInfoProvider: UserChoicesInfoProvider,
        sharedPreferences: SharedPreferences
    ): NavigationManager {
        return NavigationManager(
            configurationRepository,
            eventsRepository,
            apiEventsRepository,
            consentRepository,
            uiProvider,
            userChoicesInfoProvider,
            sharedPreferences
        )
    }
}
