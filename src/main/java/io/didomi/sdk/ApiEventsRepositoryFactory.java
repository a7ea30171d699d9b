/*
 * Supplies ApiEventsRepository objects to a Dagger graph. create only stores eight providers and
 * calls none of them. get asks each provider for one value, in the order the repository
 * constructor expects, and forwards them to provideInstance, which calls that constructor. The
 * static provideInstance can also be called directly with ready values, bypassing the providers.
 * The factory keeps no instance of its own, so each get call builds a new repository.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.apiEvents.ApiEventsDataSource;
import io.didomi.sdk.apiEvents.ApiEventsRepository;
import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata("io.didomi.sdk.core.annotation.IoDispatcher")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ApiEventsRepositoryFactory implements Factory<ApiEventsRepository> {
  /**
   * Each provider field is set once by the constructor and read only in get.
   */
  private final Provider<ApiEventsDataSource> apiEventsDataSourceProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

  private final Provider<SdkUrlBuilder> sdkUrlBuilderProvider;

  private final Provider<DcsRepository> dcsRepositoryProvider;

  private final Provider<DidomiStorage> didomiStorageProvider;

  private final Provider<HttpRequestSender> httpRequestSenderProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Private, so instances come only from create.
   */
  private ApiEventsRepositoryFactory(Provider<ApiEventsDataSource> apiEventsDataSourceProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
      Provider<SdkUrlBuilder> sdkUrlBuilderProvider,
      Provider<DcsRepository> dcsRepositoryProvider,
      Provider<DidomiStorage> didomiStorageProvider,
      Provider<HttpRequestSender> httpRequestSenderProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.apiEventsDataSourceProvider = apiEventsDataSourceProvider;
    this.configManagerProvider = configManagerProvider;
    this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
    this.sdkUrlBuilderProvider = sdkUrlBuilderProvider;
    this.dcsRepositoryProvider = dcsRepositoryProvider;
    this.didomiStorageProvider = didomiStorageProvider;
    this.httpRequestSenderProvider = httpRequestSenderProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ApiEventsRepository get() {
    // No null check happens here: a provider that returns null passes null straight into the
    // repository constructor. If a provider throws, the providers before it in this list have
    // already been called and no repository is built.
    return provideInstance(apiEventsDataSourceProvider.get(), configManagerProvider.get(), networkConnectivityMonitorProvider.get(), sdkUrlBuilderProvider.get(), dcsRepositoryProvider.get(), didomiStorageProvider.get(), httpRequestSenderProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Storing the providers without calling them means no dependency is built until get runs.
   */
  public static ApiEventsRepositoryFactory create(
      Provider<ApiEventsDataSource> apiEventsDataSourceProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
      Provider<SdkUrlBuilder> sdkUrlBuilderProvider,
      Provider<DcsRepository> dcsRepositoryProvider,
      Provider<DidomiStorage> didomiStorageProvider,
      Provider<HttpRequestSender> httpRequestSenderProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ApiEventsRepositoryFactory(apiEventsDataSourceProvider, configManagerProvider, networkConnectivityMonitorProvider, sdkUrlBuilderProvider, dcsRepositoryProvider, didomiStorageProvider, httpRequestSenderProvider, coroutineDispatcherProvider);
  }

  public static ApiEventsRepository provideInstance(ApiEventsDataSource apiEventsDataSource,
      ConfigManager configManager, NetworkConnectivityMonitor networkConnectivityMonitor,
      SdkUrlBuilder sdkUrlBuilder, DcsRepository dcsRepository, DidomiStorage didomiStorage,
      HttpRequestSender httpRequestSender, CoroutineDispatcher coroutineDispatcher) {
    // Arguments are positional. Every parameter has a distinct type, so a misordered argument
    // fails to compile instead of silently swapping dependencies.
    return new ApiEventsRepository(apiEventsDataSource, configManager, networkConnectivityMonitor, sdkUrlBuilder, dcsRepository, didomiStorage, httpRequestSender, coroutineDispatcher);
  }
}
