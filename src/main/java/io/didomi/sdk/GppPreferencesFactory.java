/*
 * Dagger factory that builds a GppRepository from three dependencies: the configuration
 * repository, SharedPreferences and a GppEncoder. create wraps the providers. get reads each
 * provider once, in constructor order, and passes the values to newInstance.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.consent.GppEncoder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GppPreferencesFactory implements Factory<GppRepository> {
  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GppEncoder> encoderProvider;

  private GppPreferencesFactory(Provider<ConfigurationRepository> configProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<GppEncoder> encoderProvider) {
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public GppRepository get() {
    // All three providers are read on every call, and a new repository is returned each time. If
    // any provider throws, the later providers are never read.
    return newInstance(configProvider.get(), preferencesProvider.get(), encoderProvider.get());
  }

  public static GppPreferencesFactory create(Provider<ConfigurationRepository> configProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<GppEncoder> encoderProvider) {
    return new GppPreferencesFactory(configProvider, preferencesProvider, encoderProvider);
  }

  /**
   * Builds the repository from values the caller already holds, skipping the providers.
   */
  public static GppRepository newInstance(ConfigurationRepository config,
      SharedPreferences preferences, GppEncoder encoder) {
    return new GppRepository(config, preferences, encoder);
  }
}
