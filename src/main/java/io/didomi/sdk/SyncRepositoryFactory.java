/*
 * Dagger factory that builds a SyncRepository from a ConfigManager, SdkUrlBuilder and
 * HttpRequestHelper, each fetched from its provider on every get() and passed to newInstance,
 * which calls the constructor directly.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SyncRepositoryFactory implements Factory<SyncRepository> {
  private final Provider<ConfigManager> firstProvider;

  private final Provider<SdkUrlBuilder> secondProvider;

  private final Provider<HttpRequestHelper> thirdProvider;

  @Override
  public SyncRepository get() {
    // The factory keeps no instance, so repeated calls create separate repositories unless the
    // holding component caches the result, as the Singleton scope metadata points to.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static SyncRepositoryFactory create(Provider<ConfigManager> firstProvider,
      Provider<SdkUrlBuilder> secondProvider, Provider<HttpRequestHelper> thirdProvider) {
    return new SyncRepositoryFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static SyncRepository newInstance(ConfigManager configManager,
      SdkUrlBuilder sdkUrlBuilder, HttpRequestHelper httpRequestHelper) {
    return new SyncRepository(configManager, sdkUrlBuilder, httpRequestHelper);
  }

  private SyncRepositoryFactory(Provider<ConfigManager> firstProvider, Provider<SdkUrlBuilder> secondProvider,
      Provider<HttpRequestHelper> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }
}
