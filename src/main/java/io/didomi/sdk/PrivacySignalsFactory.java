/*
 * Supplies PrivacySignalsRepository objects to the Dagger graph from two providers, one for
 * configuration and one for the mapper. get resolves both providers in that order and hands the
 * values to newInstance, which calls the repository constructor. The factory holds no built
 * repository, so each get call makes a new one.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.consent.google.gcm.PrivacySignalsMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacySignalsFactory implements Factory<PrivacySignalsRepository> {
  private final Provider<ConfigManager> configurationRepositoryProvider;

  private final Provider<PrivacySignalsMapper> privacySignalsMapperProvider;

  private PrivacySignalsFactory(Provider<ConfigManager> configurationRepositoryProvider,
      Provider<PrivacySignalsMapper> privacySignalsMapperProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.privacySignalsMapperProvider = privacySignalsMapperProvider;
  }

  @Override
  public PrivacySignalsRepository get() {
    return newInstance(configurationRepositoryProvider.get(), privacySignalsMapperProvider.get());
  }

  public static PrivacySignalsFactory create(
      Provider<ConfigManager> configurationRepositoryProvider,
      Provider<PrivacySignalsMapper> privacySignalsMapperProvider) {
    return new PrivacySignalsFactory(configurationRepositoryProvider, privacySignalsMapperProvider);
  }

  // Builds the repository directly from ready values, skipping the providers.
  public static PrivacySignalsRepository newInstance(ConfigManager configurationRepository,
      PrivacySignalsMapper privacySignalsMapper) {
    return new PrivacySignalsRepository(configurationRepository, privacySignalsMapper);
  }
}
