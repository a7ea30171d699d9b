package io.didomi.sdk

import dagger.Module
import dagger.Provides

@Module(
    includes = [
        ConfigurationModule::class
    ]
)
internal class ProvidersModule {

    @Provides
    fun provideRepository(configuration: ConfigManager): ConsentStorage {
        // Order decides the storage. CCPA wins first, then mixed, and only then does the CMP id in
        // the app config choose between IAB and TCF storage.
        return when {
            configuration.isCcpa -> CcpaConsentStorage()
            configuration.isMixed -> DefaultPreferencesMigration()
            !CmpIds.isValid(configuration.appConfig) -> IabConsentStorage()
            else -> TcfConsentStorage()
        }
    }

    @Provides
    fun provideThemeProvider(): UIStateRepository = UIStateRepository()

    @Provides
    fun provideTranslationsHelper(
        configurationRepository: ConfigManager,
        languagesHelper: TranslationManager,
        purposesTranslationsRepository: PurposeTranslationsLoader
    ): DidomiStorage = DidomiStorage(configurationRepository, languagesHelper, purposesTranslationsRepository)

    @Provides
    fun providePurposesTranslationsRepository(
        remoteFilesHelper: RemoteFilesHelper,
        contextHelper: SdkUrlBuilder,
        languagesHelper: TranslationManager,
        configurationRepository: ConfigManager
    ): PurposeTranslationsLoader {
        // Loading of translations starts as soon as the repository is provided, before it is
        // handed to dependents.
        val repository = PurposeTranslationsLoader(remoteFilesHelper, contextHelper, languagesHelper, configurationRepository)
        repository.loadTranslations()
        return repository
    }
}
