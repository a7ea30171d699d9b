/*
 * Dagger module, which includes ProvidersModule, that supplies four consent-related services. Each
 * is wrapped in a Kotlin Lazy, so it is only built on first use. Every service gets the same
 * configuration and events repositories, and a PurposeRepository that the constructor override
 * replaces when set.
 */
package io.didomi.sdk

import android.content.Context
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        ProvidersModule::class,
    ]
)
/**
 * When non-null, this repository goes to every service instead of the injected one.
 */
internal class ServicesModule(
    private val reflectionHelperOverride: PurposeRepository? = null
) {

    /**
     * Unscoped, so Dagger calls this for each injection, and each injection site holds its own
     * Lazy and tracker.
     */
    @Provides
    fun providePrimaryService(
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        reflectionHelper: PurposeRepository
    ): Lazy<AirbridgeTracker> = lazy {
        // The override is read when the Lazy is first evaluated, not when the provider runs.
        AirbridgeTracker(configurationRepository, eventsRepository, reflectionHelperOverride ?: reflectionHelper)
    }

    @Provides
    fun provideContextService(
        context: Context,
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        reflectionHelper: PurposeRepository
    ): Lazy<ContextService> = lazy {
        ContextService(context, configurationRepository, eventsRepository, reflectionHelperOverride ?: reflectionHelper)
    }

    @Provides
    fun provideSecondaryService(
        context: Context,
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        reflectionHelper: PurposeRepository
    ): Lazy<BranchConsentSynchronizer> = lazy {
        BranchConsentSynchronizer(context, configurationRepository, eventsRepository, reflectionHelperOverride ?: reflectionHelper)
    }

    @Provides
    fun provideTertiaryService(
        context: Context,
        configurationRepository: ConfigurationRepository,
        eventsRepository: EventsRepository,
        reflectionHelper: PurposeRepository
    ): Lazy<FirebaseConsentHandler> = lazy {
        FirebaseConsentHandler(context, configurationRepository, eventsRepository, reflectionHelperOverride ?: reflectionHelper)
    }
}
