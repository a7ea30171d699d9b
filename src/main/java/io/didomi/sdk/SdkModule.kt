/*
 * Provides two singleton bindings for the Dagger graph and pulls in ProvidersModule. The first
 * builds ConsentRepository from dependencies resolved by the graph. The second picks a
 * ScriptEvaluator implementation from three configuration flags.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import javax.inject.Singleton
import dagger.Module
import dagger.Provides
import io.didomi.sdk.apiEvents.ApiEventsRepository
import kotlinx.coroutines.CoroutineDispatcher

@Module(includes = [ProvidersModule::class])
internal class SdkModule {

    /**
     * Scoped as a singleton, so one ConsentRepository is shared by every injectee. The arguments
     * are passed by position, so their order must match the constructor.
     */
    @Singleton
    @Provides
    fun provideConsentRepository(
        apiEventsRepository: ApiEventsRepository,
        configurationRepository: ConfigurationRepository,
        dcsRepository: DcsRepository,
        eventsRepository: EventsRepository,
        googleManager: CompoundService,
        gppRepository: GppRepository,
        iabStorageRepository: ConsentStorage,
        purposeStatusRepository: ConsentDaoProvider,
        tokenRepository: ConsentTokenStore,
        userStatusRepository: UserStatusRepository,
        vendorRepository: VendorRepository,
        languagesHelper: TranslationManager,
        sharedPreferences: SharedPreferences,
        coroutineDispatcher: CoroutineDispatcher
    ): ConsentRepository {
        return ConsentRepository(
            apiEventsRepository,
            configurationRepository,
            dcsRepository,
            eventsRepository,
            googleManager,
            gppRepository,
            iabStorageRepository,
            purposeStatusRepository,
            tokenRepository,
            userStatusRepository,
            vendorRepository,
            languagesHelper,
            sharedPreferences,
            coroutineDispatcher
        )
    }

    /**
     * The flags are read only once, when the evaluator is first requested, so later configuration
     * changes do not switch the implementation.
     */
    @Singleton
    @Provides
    fun provideEventsTracker(
        configurationRepository: ConfigurationRepository,
        coroutineDispatcher: CoroutineDispatcher
    ): ScriptEvaluator {
        val hasPurposeFeature =
            configurationRepository.hasPurposeRequests
        val hasUFeature = configurationRepository.hasUserStatus
        val hasLiFeature =
            configurationRepository.hasLegitimateInterest

        // Example: purpose requests false, user status false and legitimate interest true gives
        // CoroutineScriptEvaluator. All three false gives JsEngineSupportChecker(false).
        return if (hasPurposeFeature || hasUFeature || hasLiFeature) {
            CoroutineScriptEvaluator(coroutineDispatcher)
        } else {
            JsEngineSupportChecker(false)
        }
    }
}
