/*
 * Dagger factory that builds a ThemeProvider from a ConfigurationRepository and a ResourcesHelper.
 * create wraps the providers, and get reads both and hands the values to newInstance. The scope
 * metadata names no scope, and get itself returns a new ThemeProvider on every call.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeProviderFactory implements Factory<ThemeProvider> {
  private final Provider<ConfigurationRepository> firstProvider;

  private final Provider<ResourcesHelper> secondProvider;

  private ThemeProviderFactory(Provider<ConfigurationRepository> firstProvider,
      Provider<ResourcesHelper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ThemeProvider get() {
    // The configuration is read first, then the helper, in constructor order.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static ThemeProviderFactory create(Provider<ConfigurationRepository> firstProvider,
      Provider<ResourcesHelper> secondProvider) {
    return new ThemeProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Builds the provider straight from values the caller already holds.
   */
  public static ThemeProvider newInstance(ConfigurationRepository configurationRepository,
      ResourcesHelper resourcesHelper) {
    return new ThemeProvider(configurationRepository, resourcesHelper);
  }
}
