// Stand-in for io.didomi.sdk.ContextModule, the consent SDK's Dagger module of the helpers built on the
// app's context (vendor SDK, not served by any registry): URLs and platform, network, HTTP, files and
// resources.
package io.didomi.sdk

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class ContextModule {
    @Provides
    @Singleton
    fun provideContextHelper(context: Context, parameters: DidomiInitializeParameters, product: ModuleProduct): SdkUrlBuilder =
        SdkUrlBuilder(context, parameters, product)

    @Provides
    @Singleton
    fun provideNetworkConnectivityMonitor(context: Context): NetworkConnectivityMonitor = NetworkConnectivityMonitor(context)

    @Provides
    @Singleton
    fun provideHttpRequestHelper(userAgent: DidomiUserAgent): HttpRequestHelper = HttpRequestHelper(userAgent)

    @Provides
    @Singleton
    fun provideRemoteFilesHelper(
        context: Context,
        connectivityHelper: dagger.Lazy<NetworkConnectivityMonitor>,
        httpRequestHelper: HttpRequestHelper
    ): RemoteFilesHelper = RemoteFilesHelper(context, connectivityHelper, httpRequestHelper)

    @Provides
    @Singleton
    fun provideResourcesHelper(context: Context): ResourcesHelper = ResourcesHelper(context)
}
