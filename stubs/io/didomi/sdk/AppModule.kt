// Stand-in for io.didomi.sdk.AppModule, the consent SDK's Dagger module of what the app hands it
// (vendor SDK, not served by any registry): the initialization parameters, the product it is
// embedded in, the user agent of its requests and the organization user holder.
package io.didomi.sdk

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class AppModule(
    private val application: Application,
    private val parameters: DidomiInitializeParameters
) {
    @Provides
    fun provideInitializeParameters(): DidomiInitializeParameters = parameters

    @Provides
    @Singleton
    fun provideProduct(): ModuleProduct = ModuleProduct(application.packageName)

    @Provides
    @Singleton
    fun provideUserAgent(): DidomiUserAgent = DidomiUserAgent()

    @Provides
    @Singleton
    fun provideUserStateHolder(): UserStateHolder = UserStateHolder()
}
