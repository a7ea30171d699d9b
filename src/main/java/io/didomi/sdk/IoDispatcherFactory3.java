/*
 * Dagger factory that yields a ConsentRepository by delegating to
 * SdkModule.provideConsentRepository instead of calling a constructor. get() resolves fourteen
 * providers in declaration order and passes them, together with the module, to provideInstance.
 * The module's result is null-checked before it is returned. The factory holds only the module and
 * the providers and keeps no repository, so every get() asks the module again.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

import kotlinx.coroutines.w_2;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "io.didomi.sdk.core.annotation.IoDispatcher"
})
@DaggerGenerated
public final class IoDispatcherFactory3 implements Factory<ConsentRepository> {
  // The same module object serves every get() call; the factory never creates or replaces it.
  private final SdkModule moduleInstance;

  private final Provider<ApiEventsRepository> firstProvider;

  private final Provider<ConfigManager> secondProvider;

  private final Provider<DcsRepository> thirdProvider;

  private final Provider<VendorRepository> fourthProvider;

  private final Provider<CompoundService> fifthProvider;

  private final Provider<GppRepository> sixthProvider;

  private final Provider<ConsentStorage> seventhProvider;

  private final Provider<ConsentDaoProvider> eighthProvider;

  private final Provider<TokenRepository> ninthProvider;

  private final Provider<UserStatusRepository> tenthProvider;

  private final Provider<DidomiStorage> eleventhProvider;

  private final Provider<TranslationManager> twelfthProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<w_2> ioDispatcherProvider;

  @Override
  public ConsentRepository get() {
    // Argument order must mirror the provideInstance signature; because all fourteen parameter
    // types differ, a swapped provider would normally fail to compile rather than pass a wrong
    // value silently.
    return provideInstance(moduleInstance, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get(), twelfthProvider.get(), preferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static IoDispatcherFactory3 create(SdkModule moduleInstance,
      Provider<ApiEventsRepository> firstProvider, Provider<ConfigManager> secondProvider,
      Provider<DcsRepository> thirdProvider, Provider<VendorRepository> fourthProvider,
      Provider<CompoundService> fifthProvider, Provider<GppRepository> sixthProvider,
      Provider<ConsentStorage> seventhProvider, Provider<ConsentDaoProvider> eighthProvider,
      Provider<TokenRepository> ninthProvider, Provider<UserStatusRepository> tenthProvider,
      Provider<DidomiStorage> eleventhProvider, Provider<TranslationManager> twelfthProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<w_2> ioDispatcherProvider) {
    return new IoDispatcherFactory3(moduleInstance, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, preferencesProvider, ioDispatcherProvider);
  }

  public static ConsentRepository provideInstance(SdkModule moduleInstance,
      ApiEventsRepository apiEventsRepository, ConfigManager configManager,
      DcsRepository dcsRepository, VendorRepository vendorRepository,
      CompoundService compoundService, GppRepository gppRepository,
      ConsentStorage consentStorage, ConsentDaoProvider consentDaoProvider,
      TokenRepository tokenRepository, UserStatusRepository userStatusRepository,
      DidomiStorage didomiStorage, TranslationManager translationManager,
      SharedPreferences preferences, w_2 ioDispatcher) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null result never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideConsentRepository(apiEventsRepository, configManager, dcsRepository, vendorRepository, compoundService, gppRepository, consentStorage, consentDaoProvider, tokenRepository, userStatusRepository, didomiStorage, translationManager, preferences, ioDispatcher));
  }

  // Reachable only through create(); the providers are stored without being called.
  private IoDispatcherFactory3(SdkModule moduleInstance,
      Provider<ApiEventsRepository> firstProvider, Provider<ConfigManager> secondProvider,
      Provider<DcsRepository> thirdProvider, Provider<VendorRepository> fourthProvider,
      Provider<CompoundService> fifthProvider, Provider<GppRepository> sixthProvider,
      Provider<ConsentStorage> seventhProvider, Provider<ConsentDaoProvider> eighthProvider,
      Provider<TokenRepository> ninthProvider, Provider<UserStatusRepository> tenthProvider,
      Provider<DidomiStorage> eleventhProvider, Provider<TranslationManager> twelfthProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<w_2> ioDispatcherProvider) {
    this.moduleInstance = moduleInstance;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
    this.twelfthProvider = twelfthProvider;
    this.preferencesProvider = preferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }
}
