/*
 * Provides the configuration repository as a Dagger singleton. It either reuses a repository
 * passed to the constructor or builds one from the injected helpers. When the ready event is
 * captured synchronously and any preset app, SDK or IAB config was supplied, those configs go in
 * through updateConfigs before loadConfigs(context) runs, so loading starts from them.
 */
package io.didomi.sdk

import android.annotation.SuppressLint
import javax.inject.Singleton
import android.content.Context
import dagger.Module
import dagger.Provides

/**
 * Provider for all configuration features
 */
@Module(includes = [
    StorageModule::class,
    ContextModule::class
])
internal open class ConfigurationModule(
    private val configurationRepository: ConfigurationRepository? = null,
    private val appConfig: AppConfiguration? = null,
    private val appConfigJson: String? = null,
    private val iabConfig: VendorList? = null,
    private val iabConfigJson: String? = null,
    private val sdkConfig: ConfigurationContent? = null,
) {

    @Singleton
    @Provides
    @SuppressLint("VisibleForTests")
    open fun provideConfigurationRepository(
        context: Context,
        contextHelper: SdkUrlBuilder,
        localPropertiesRepository: ModuleProduct,
        parameters: DidomiInitializeParameters,
        remoteFilesHelper: RemoteFilesHelper
    ): ConfigurationRepository {

        // A repository given to the constructor is returned as is, so the injected helpers are
        // then ignored.
        val configurationRepo = configurationRepository ?: ConfigurationRepository(
            remoteFilesHelper, contextHelper, localPropertiesRepository, parameters
        )

        if (EventsRepository.shouldCaptureReadyEventSynchronously.get()) {
            // Presets are applied only if at least one config object is non-null; the JSON strings
            // alone never trigger the update.
            if (appConfig != null || sdkConfig != null || iabConfig != null) {
                configurationRepo.updateConfigs(
                    appConfig,
                    sdkConfig,
                    getIabConfigCopy(),
                    appConfigJson,
                    iabConfigJson
                )
            }
        }

        // Runs in every case, after any preset update.
        configurationRepo.loadConfigs(context)

        return configurationRepo
    }

    private fun getIabConfigCopy(): VendorList? {
        // Only a IABConfigurationTCFV2 is copied, so the repository gets its own top-level instance;
        // any other VendorList type is passed on as null.
        return (iabConfig as? IABConfigurationTCFV2)?.copy()
    }

}
