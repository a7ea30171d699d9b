/*
 * Supplies ApiEventsDataSource by calling its constructor with ten dependencies, each taken from
 * its own provider. create only stores the providers. get resolves them in constructor order and
 * forwards them to provideInstance, which can also be called directly with values. No null check
 * is applied to the arguments or the result. Each get call returns a new data source, because
 * nothing is cached in this factory.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.apiEvents.ApiEventsDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesApiEventsFactory implements Factory<ApiEventsDataSource> {
  /**
   * Each provider is set once in the constructor and read only in get.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<DcsRepository> dcsRepositoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<UserStateHolder> userStateHolderProvider;

  private final Provider<ConsentTokenStore> consentTokenStoreProvider;

  private final Provider<DidomiUserAgent> didomiUserAgentProvider;

  private final Provider<UserIdStore> userIdStoreProvider;

  private final Provider<SdkUrlBuilder> sdkUrlBuilderProvider;

  /**
   * SharedPreferences is injected as a plain Android type, so the graph binding that supplies it
   * decides which preferences the data source reads and writes.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private ProvidesApiEventsFactory(Provider<ConfigManager> configManagerProvider,
      Provider<DcsRepository> dcsRepositoryProvider, Provider<ApiClient> apiClientProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<UserStateHolder> userStateHolderProvider,
      Provider<ConsentTokenStore> consentTokenStoreProvider,
      Provider<DidomiUserAgent> didomiUserAgentProvider,
      Provider<UserIdStore> userIdStoreProvider, Provider<SdkUrlBuilder> sdkUrlBuilderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.configManagerProvider = configManagerProvider;
    this.dcsRepositoryProvider = dcsRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.userStateHolderProvider = userStateHolderProvider;
    this.consentTokenStoreProvider = consentTokenStoreProvider;
    this.didomiUserAgentProvider = didomiUserAgentProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.sdkUrlBuilderProvider = sdkUrlBuilderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ApiEventsDataSource get() {
    // Providers run left to right. If one throws, the earlier ones have already been called, the
    // exception leaves get, and no data source is built.
    return provideInstance(configManagerProvider.get(), dcsRepositoryProvider.get(), apiClientProvider.get(), consentStorageProvider.get(), userStateHolderProvider.get(), consentTokenStoreProvider.get(), didomiUserAgentProvider.get(), userIdStoreProvider.get(), sdkUrlBuilderProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so building this factory creates none of
   * the ten dependencies.
   */
  public static ProvidesApiEventsFactory create(Provider<ConfigManager> configManagerProvider,
      Provider<DcsRepository> dcsRepositoryProvider, Provider<ApiClient> apiClientProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<UserStateHolder> userStateHolderProvider,
      Provider<ConsentTokenStore> consentTokenStoreProvider,
      Provider<DidomiUserAgent> didomiUserAgentProvider,
      Provider<UserIdStore> userIdStoreProvider, Provider<SdkUrlBuilder> sdkUrlBuilderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProvidesApiEventsFactory(configManagerProvider, dcsRepositoryProvider, apiClientProvider, consentStorageProvider, userStateHolderProvider, consentTokenStoreProvider, didomiUserAgentProvider, userIdStoreProvider, sdkUrlBuilderProvider, sharedPreferencesProvider);
  }

  public static ApiEventsDataSource provideInstance(ConfigManager configManager,
      DcsRepository dcsRepository, ApiClient apiClient, ConsentStorage consentStorage,
      UserStateHolder userStateHolder, ConsentTokenStore consentTokenStore,
      DidomiUserAgent didomiUserAgent, UserIdStore userIdStore, SdkUrlBuilder sdkUrlBuilder,
      SharedPreferences sharedPreferences) {
    // Arguments are positional and must match the data source constructor. The ten parameter types
    // are all distinct, so a swapped pair fails to compile.
    return new ApiEventsDataSource(configManager, dcsRepository, apiClient, consentStorage, userStateHolder, consentTokenStore, didomiUserAgent, userIdStore, sdkUrlBuilder, sharedPreferences);
  }
}
