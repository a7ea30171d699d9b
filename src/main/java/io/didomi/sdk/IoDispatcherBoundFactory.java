/*
 * Dagger factory that builds a new StorageSource on every get() from eight providers: a
 * ConfigManager, the user-status dependency, a PrivacySignalsRepository, a coroutine dispatcher
 * carrying the IoDispatcher qualifier, and four ConsentManager instances. create() captures the
 * providers once. get() resolves them when it is called and hands the values to newInstance, which
 * is the only place the StorageSource constructor is invoked. The singleton scope is recorded only
 * in metadata; this class itself caches nothing.
 */
package io.didomi.sdk;

import consent.ConsentManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("io.didomi.sdk.core.annotation.IoDispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class IoDispatcherBoundFactory implements Factory<StorageSource> {
  private final Provider<ConfigManager> configProvider;

  private final Provider<UserStatusRepository> consentProvider;

  private final Provider<PrivacySignalsRepository> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The four ConsentManager providers share one type, so the compiler cannot catch a swap. They
   * must stay in the same order in the constructor, create(), get() and newInstance to feed the
   * matching StorageSource parameters.
   */
  private final Provider<ConsentManager> requestProvider1;

  private final Provider<ConsentManager> requestProvider2;

  private final Provider<ConsentManager> requestProvider3;

  private final Provider<ConsentManager> requestProvider4;

  private IoDispatcherBoundFactory(Provider<ConfigManager> configProvider,
      Provider<UserStatusRepository> consentProvider, Provider<PrivacySignalsRepository> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConsentManager> requestProvider1,
      Provider<ConsentManager> requestProvider2, Provider<ConsentManager> requestProvider3,
      Provider<ConsentManager> requestProvider4) {
    this.configProvider = configProvider;
    this.consentProvider = consentProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.requestProvider1 = requestProvider1;
    this.requestProvider2 = requestProvider2;
    this.requestProvider3 = requestProvider3;
    this.requestProvider4 = requestProvider4;
  }

  @Override
  public StorageSource get() {
    // The user status dependency is handed over as its provider, not resolved here.
    return newInstance(configProvider.get(), consentProvider, contextProvider.get(), dispatcherProvider.get(), requestProvider1.get(), requestProvider2.get(), requestProvider3.get(), requestProvider4.get());
  }

  public static IoDispatcherBoundFactory create(Provider<ConfigManager> configProvider,
      Provider<UserStatusRepository> consentProvider, Provider<PrivacySignalsRepository> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConsentManager> requestProvider1,
      Provider<ConsentManager> requestProvider2, Provider<ConsentManager> requestProvider3,
      Provider<ConsentManager> requestProvider4) {
    return new IoDispatcherBoundFactory(configProvider, consentProvider, contextProvider, dispatcherProvider, requestProvider1, requestProvider2, requestProvider3, requestProvider4);
  }

  /**
   * Builds a StorageSource from values that have already been resolved, with no provider lookups.
   * The parameters are forwarded positionally in the same order they are declared.
   */
  public static StorageSource newInstance(ConfigManager config,
      xc.a_2 consent, PrivacySignalsRepository context,
      CoroutineDispatcher dispatcher, ConsentManager request1,
      ConsentManager request2, ConsentManager request3,
      ConsentManager request4) {
    return new StorageSource(config, consent, context, dispatcher, request1, request2, request3, request4);
  }
}
