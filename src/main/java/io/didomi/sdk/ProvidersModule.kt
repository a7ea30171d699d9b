/*
 * Dagger module that adds to the configuration module's bindings and supplies singletons: the
 * consent storage chosen from the configuration, a UI state repository, a vendor repository and a
 * purposes translations repository. The translations repository loads its translations before it
 * is handed out, and the vendor repository depends on it.
 */
package io.didomi.sdk

import dagger.Module
import javax.inject.Singleton
import dagger.Provides

@Module(
    includes = [
        ConfigurationModule::class
    ]
)
internal class ProvidersModule {

    @Singleton
    @Provides
    fun provideRepository(configuration: ConfigurationRepository): ConsentStorage {
        // The branches are checked in order. A configuration that is both CCPA and mixed gets
        // CcpaConsentStorage, and the CmpIds check only runs when neither flag is set.
        return when {
            configuration.isCcpa -> CcpaConsentStorage()
            configuration.isMixed -> DefaultPreferencesMigration()
            !CmpIds.isValid(configuration.getAppConfig()) -> IabConsentStorage()
            else -> TcfV2Storage()
        }
    }

    @Singleton
    @Provides
    fun provideThemeProvider(): UIStateRepository = UIStateRepository()

    @Singleton
    @Provides
    fun provideTranslationsHelper(
        configurationRepository: ConfigurationRepository,
        languagesHelper: TranslationManager,
        purposesTranslationsRepository: PurposesTranslationsRepository
    ): VendorRepository = VendorRepository(configurationRepository, languagesHelper, purposesTranslationsRepository)

    @Singleton
    @Provides
    fun providePurposesTranslationsRepository(
        remoteFilesHelper: RemoteFilesHelper,
        contextHelper: SdkUrlBuilder,
        languagesHelper: TranslationManager,
        configurationRepository: ConfigurationRepository
    ): PurposesTranslationsRepository {
        val repository = PurposesTranslationsRepository(remoteFilesHelper, contextHelper, languagesHelper, configurationRepository)
        // Loading happens once here, when the singleton is first created, so every consumer
        // receives an already loaded repository.
        repository.loadTranslations()
        return repository
    }
}
