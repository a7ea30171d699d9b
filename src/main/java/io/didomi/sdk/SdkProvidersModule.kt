/*
 * Dagger module that picks which UiProvider the SDK gets and supplies the logo and choices-info
 * providers.
 */
package io.didomi.sdk

import dagger.Module
import javax.inject.Singleton
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

@Module(includes = [ContextModule::class, ConfigurationModule::class])
internal class SdkProvidersModule {
    @Singleton
    @Provides
    fun provideConsentStorage(
        contextHelper: SdkUrlBuilder,
        configurationRepository: ConfigurationRepository
    ): UiProvider {
        // CTV is checked first, so a TV device gets CtvUiProvider whether or not the SDK is
        // enabled; otherwise the enabled flag picks between the controller and the default
        // provider.
        return if (contextHelper.isCtv()) {
            CtvUiProvider()
        } else {
            if (configurationRepository.isSdkEnabled()) {
                ConsentNoticeController()
            } else {
                DefaultUiProvider(configurationRepository)
            }
        }
    }

    /**
     * Unscoped, so Dagger calls getInstance on every injection.
     */
    @Provides
    fun provideDefaultLogger(): UserChoicesInfoProvider {
        return UserChoicesInfoProvider.getInstance()
    }

    @Singleton
    @Provides
    fun provideDataProcessor(
        configurationRepository: ConfigurationRepository,
        contextHelper: SdkUrlBuilder,
        imageUrlLoader: ImageUrlLoader,
        coroutineDispatcher: CoroutineDispatcher
    ): LogoProvider {
        return LogoProvider(
            configurationRepository,
            contextHelper,
            imageUrlLoader,
            coroutineDispatcher
        )
    }
}
