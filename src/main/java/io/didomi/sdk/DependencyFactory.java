/*
 * Dagger factory that builds a UserStorageRepository from a ConfigurationRepository and a
 * UserStateHolder. create wraps the two providers, and get reads both of them on each call before
 * handing the values to newInstance.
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
public final class DependencyFactory implements Factory<UserStorageRepository> {
  private final Provider<ConfigurationRepository> firstProvider;

  private final Provider<UserStateHolder> secondProvider;

  private DependencyFactory(Provider<ConfigurationRepository> firstProvider,
      Provider<UserStateHolder> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public UserStorageRepository get() {
    // The configuration is fetched before the state holder, in the constructor's parameter order.
    // Each call returns a new repository, so any singleton reuse depends on the caller caching the
    // result.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static DependencyFactory create(Provider<ConfigurationRepository> firstProvider,
      Provider<UserStateHolder> secondProvider) {
    return new DependencyFactory(firstProvider, secondProvider);
  }

  /**
   * Builds the repository directly from ready values, without going through providers.
   */
  public static UserStorageRepository newInstance(ConfigurationRepository configurationRepository,
      UserStateHolder userStateHolder) {
    return new UserStorageRepository(configurationRepository, userStateHolder);
  }
}
