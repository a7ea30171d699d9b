/*
 * Dagger factory that creates a TokenRepository from six dependencies. get() fetches one value
 * from each provider and hands them in order to newInstance, which invokes the constructor. The
 * private constructor only stores the providers, so nothing is resolved until get() is called, and
 * create() is the entry point for building the factory.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TokenRepositoryFactory implements Factory<TokenRepository> {
  private final Provider<ConfigManager> firstProvider;

  private final Provider<ConsentStorage> secondProvider;

  private final Provider<UserStateHolder> thirdProvider;

  private final Provider<DidomiStorage> fourthProvider;

  /**
   * Typed StorageSource, unlike fourthProvider's DidomiStorage; newInstance takes the two as
   * adjacent parameters, so their positions must stay in step with the constructor.
   */
  private final Provider<StorageSource> fifthProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  @Override
  public TokenRepository get() {
    // Builds a new TokenRepository on each call; the factory stores none.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), preferencesProvider.get());
  }

  public static TokenRepositoryFactory create(Provider<ConfigManager> firstProvider,
      Provider<ConsentStorage> secondProvider, Provider<UserStateHolder> thirdProvider,
      Provider<DidomiStorage> fourthProvider, Provider<StorageSource> fifthProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new TokenRepositoryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, preferencesProvider);
  }

  public static TokenRepository newInstance(ConfigManager configManager,
      ConsentStorage consentStorage, UserStateHolder userStateHolder,
      DidomiStorage didomiStorage, StorageSource storageSource, SharedPreferences preferences) {
    return new TokenRepository(configManager, consentStorage, userStateHolder, didomiStorage, storageSource, preferences);
  }

  private TokenRepositoryFactory(Provider<ConfigManager> firstProvider,
      Provider<ConsentStorage> secondProvider, Provider<UserStateHolder> thirdProvider,
      Provider<DidomiStorage> fourthProvider, Provider<StorageSource> fifthProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
