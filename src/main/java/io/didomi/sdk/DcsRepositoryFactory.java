/*
 * Dagger factory that builds a DcsRepository from nine dependencies. get() pulls one value from
 * each provider in a fixed order and hands them to newInstance, which calls the DcsRepository
 * constructor directly. The constructor is private, so create() is the way to obtain a factory.
 * The factory caches nothing, so each get() builds a new repository, and any singleton behaviour
 * implied by the scope metadata must come from the component that holds it.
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
public final class DcsRepositoryFactory implements Factory<DcsRepository> {
  private final Provider<ConfigManager> firstProvider;

  private final Provider<VendorRepository> secondProvider;

  private final Provider<UserStateHolder> thirdProvider;

  private final Provider<TokenRepository> fourthProvider;

  private final Provider<UserIdStore> fifthProvider;

  private final Provider<DcsScriptRunner> sixthProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SdkUrlBuilder> seventhProvider;

  private final Provider<HttpRequestHelper> eighthProvider;

  @Override
  public DcsRepository get() {
    // Each provider is queried on every call, in the same order as the newInstance parameters; a
    // provider that itself returns a scoped object yields that same object each time.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), preferencesProvider.get(), seventhProvider.get(), eighthProvider.get());
  }

  public static DcsRepositoryFactory create(Provider<ConfigManager> firstProvider,
      Provider<VendorRepository> secondProvider, Provider<UserStateHolder> thirdProvider,
      Provider<TokenRepository> fourthProvider, Provider<UserIdStore> fifthProvider,
      Provider<DcsScriptRunner> sixthProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SdkUrlBuilder> seventhProvider, Provider<HttpRequestHelper> eighthProvider) {
    return new DcsRepositoryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, preferencesProvider, seventhProvider, eighthProvider);
  }

  /**
   * Skips the providers, so code that already holds all nine dependencies can build a repository
   * without a factory.
   */
  public static DcsRepository newInstance(ConfigManager configManager,
      VendorRepository vendorRepository, UserStateHolder userStateHolder,
      TokenRepository tokenRepository, UserIdStore userIdStore, DcsScriptRunner dcsScriptRunner,
      SharedPreferences preferences, SdkUrlBuilder sdkUrlBuilder,
      HttpRequestHelper httpRequestHelper) {
    return new DcsRepository(configManager, vendorRepository, userStateHolder, tokenRepository, userIdStore, dcsScriptRunner, preferences, sdkUrlBuilder, httpRequestHelper);
  }

  /**
   * Stores the providers as given; none is queried until get() runs.
   */
  private DcsRepositoryFactory(Provider<ConfigManager> firstProvider, Provider<VendorRepository> secondProvider,
      Provider<UserStateHolder> thirdProvider, Provider<TokenRepository> fourthProvider,
      Provider<UserIdStore> fifthProvider, Provider<DcsScriptRunner> sixthProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SdkUrlBuilder> seventhProvider,
      Provider<HttpRequestHelper> eighthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.preferencesProvider = preferencesProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
  }
}
