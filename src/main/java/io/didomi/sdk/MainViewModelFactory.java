/*
 * Builds ConsentViewModel objects from twelve injected providers. create wraps the providers in a
 * factory without resolving any of them. Each get() resolves all twelve in field order and
 * forwards them to newInstance, which calls the ConsentViewModel constructor. Holding providers
 * rather than values defers creating each dependency until a view model is actually requested.
 * newInstance can also be called directly with ready instances.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

/**
 * Scope is recorded as metadata only. Nothing in this class caches the view model it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainViewModelFactory implements Factory<ConsentViewModel> {
  private final Provider<ApiEventsRepository> apiEventsTracker;

  private final Provider<ConfigManager> eventsLogger;

  private final Provider<ConsentRepository> storageProvider;

  private final Provider<SdkUrlBuilder> consentStatusProvider;

  private final Provider<VendorRepository> vendorRepository;

  private final Provider<TranslationManager> purposeRepository;

  private final Provider<AppConfigProvider> appConfigProvider;

  private final Provider<UserStatusRepository> configRepository;

  private final Provider<UiProvider> uiProvider;

  private final Provider<DidomiStorage> themeProvider;

  private final Provider<LogoProvider> connectivityMonitor;

  private final Provider<NavigationManager> sessionProvider;

  @Override
  public ConsentViewModel get() {
    // Every call produces a fresh ConsentViewModel. Providers are resolved left to right, so a
    // failure in one stops construction before any later provider is touched.
    return newInstance(apiEventsTracker.get(), eventsLogger.get(), storageProvider.get(), consentStatusProvider.get(), vendorRepository.get(), purposeRepository.get(), appConfigProvider.get(), configRepository.get(), uiProvider.get(), themeProvider.get(), connectivityMonitor.get(), sessionProvider.get());
  }

  /**
   * The constructor is private, so this is the only public way to get a factory instance. The
   * twelve providers are stored exactly as passed.
   */
  public static MainViewModelFactory create(
      Provider<ApiEventsRepository> apiEventsTracker,
      Provider<ConfigManager> eventsLogger, Provider<ConsentRepository> storageProvider,
      Provider<SdkUrlBuilder> consentStatusProvider,
      Provider<VendorRepository> vendorRepository, Provider<TranslationManager> purposeRepository,
      Provider<AppConfigProvider> appConfigProvider,
      Provider<UserStatusRepository> configRepository, Provider<UiProvider> uiProvider,
      Provider<DidomiStorage> themeProvider, Provider<LogoProvider> connectivityMonitor,
      Provider<NavigationManager> sessionProvider) {
    return new MainViewModelFactory(apiEventsTracker, eventsLogger, storageProvider, consentStatusProvider, vendorRepository, purposeRepository, appConfigProvider, configRepository, uiProvider, themeProvider, connectivityMonitor, sessionProvider);
  }

  /**
   * Parameter order must match the ConsentViewModel constructor, since values are passed purely by
   * position. configRepository carries the same UserStatusRepository type that
   * ConfigRepositoryFactory produces.
   */
  public static ConsentViewModel newInstance(ApiEventsRepository apiEventsTracker,
      ConfigManager eventsLogger, ConsentRepository storageProvider,
      SdkUrlBuilder consentStatusProvider, VendorRepository vendorRepository,
      TranslationManager purposeRepository, AppConfigProvider appConfigProvider,
      UserStatusRepository configRepository, UiProvider uiProvider, DidomiStorage themeProvider,
      LogoProvider connectivityMonitor, NavigationManager sessionProvider) {
    return new ConsentViewModel(apiEventsTracker, eventsLogger, storageProvider, consentStatusProvider, vendorRepository, purposeRepository, appConfigProvider, configRepository, uiProvider, themeProvider, connectivityMonitor, sessionProvider);
  }

  private MainViewModelFactory(Provider<ApiEventsRepository> apiEventsTracker,
      Provider<ConfigManager> eventsLogger, Provider<ConsentRepository> storageProvider,
      Provider<SdkUrlBuilder> consentStatusProvider,
      Provider<VendorRepository> vendorRepository, Provider<TranslationManager> purposeRepository,
      Provider<AppConfigProvider> appConfigProvider,
      Provider<UserStatusRepository> configRepository, Provider<UiProvider> uiProvider,
      Provider<DidomiStorage> themeProvider, Provider<LogoProvider> connectivityMonitor,
      Provider<NavigationManager> sessionProvider) {
    // No null checks are made, so a null provider surfaces only when get() tries to resolve it.
    this.apiEventsTracker = apiEventsTracker;
    this.eventsLogger = eventsLogger;
    this.storageProvider = storageProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.vendorRepository = vendorRepository;
    this.purposeRepository = purposeRepository;
    this.appConfigProvider = appConfigProvider;
    this.configRepository = configRepository;
    this.uiProvider = uiProvider;
    this.themeProvider = themeProvider;
    this.connectivityMonitor = connectivityMonitor;
    this.sessionProvider = sessionProvider;
  }
}
