/*
 * Creates a PreferencesViewModel from twelve collaborators, each held behind its own Provider. The
 * create method stores the providers, and get resolves all twelve and hands them to the static
 * provideConsentState, which calls the PreferencesViewModel constructor directly. The class
 * annotation records a Singleton scope, but the factory itself keeps no instance, so any sharing
 * depends on whoever wraps it. Unlike the module-backed factories in this package, no null check
 * is applied, because the result comes straight from a constructor.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConsentStateFactory implements Factory<PreferencesViewModel> {
  /**
   * Several field names do not match their types, for example clock holds a DidomiStorage and
   * scheduler a LogoProvider, so match these fields by declared type when rewiring.
   */
  private final Provider<ApiEventsRepository> apiEventsSource;

  private final Provider<ConfigManager> configRepository;

  private final Provider<ConsentRepository> storage;

  private final Provider<SdkUrlBuilder> eventLogger;

  private final Provider<VendorRepository> vendorRepository;

  private final Provider<TranslationManager> purposeRepository;

  private final Provider<AppConfigProvider> analytics;

  private final Provider<UserStatusRepository> network;

  private final Provider<UiProvider> uiProvider;

  private final Provider<DidomiStorage> clock;

  private final Provider<LogoProvider> scheduler;

  private final Provider<NavigationManager> dispatcher;

  /**
   * Arguments are taken by position, and the twelve fields must keep this order because get passes
   * them on in the same sequence.
   */
  private ConsentStateFactory(Provider<ApiEventsRepository> apiEventsSource,
      Provider<ConfigManager> configRepository, Provider<ConsentRepository> storage,
      Provider<SdkUrlBuilder> eventLogger, Provider<VendorRepository> vendorRepository,
      Provider<TranslationManager> purposeRepository, Provider<AppConfigProvider> analytics,
      Provider<UserStatusRepository> network, Provider<UiProvider> uiProvider,
      Provider<DidomiStorage> clock, Provider<LogoProvider> scheduler,
      Provider<NavigationManager> dispatcher) {
    this.apiEventsSource = apiEventsSource;
    this.configRepository = configRepository;
    this.storage = storage;
    this.eventLogger = eventLogger;
    this.vendorRepository = vendorRepository;
    this.purposeRepository = purposeRepository;
    this.analytics = analytics;
    this.network = network;
    this.uiProvider = uiProvider;
    this.clock = clock;
    this.scheduler = scheduler;
    this.dispatcher = dispatcher;
  }

  @Override
  public PreferencesViewModel get() {
    // Each provider is resolved once per call, from apiEventsSource through dispatcher, so a
    // provider that builds fresh objects gives each new view model its own instances.
    return provideConsentState(apiEventsSource.get(), configRepository.get(), storage.get(), eventLogger.get(), vendorRepository.get(), purposeRepository.get(), analytics.get(), network.get(), uiProvider.get(), clock.get(), scheduler.get(), dispatcher.get());
  }

  public static ConsentStateFactory create(Provider<ApiEventsRepository> apiEventsSource,
      Provider<ConfigManager> configRepository, Provider<ConsentRepository> storage,
      Provider<SdkUrlBuilder> eventLogger, Provider<VendorRepository> vendorRepository,
      Provider<TranslationManager> purposeRepository, Provider<AppConfigProvider> analytics,
      Provider<UserStatusRepository> network, Provider<UiProvider> uiProvider,
      Provider<DidomiStorage> clock, Provider<LogoProvider> scheduler,
      Provider<NavigationManager> dispatcher) {
    return new ConsentStateFactory(apiEventsSource, configRepository, storage, eventLogger, vendorRepository, purposeRepository, analytics, network, uiProvider, clock, scheduler, dispatcher);
  }

  public static PreferencesViewModel provideConsentState(ApiEventsRepository apiEventsSource,
      ConfigManager configRepository, ConsentRepository storage, SdkUrlBuilder eventLogger,
      VendorRepository vendorRepository, TranslationManager purposeRepository,
      AppConfigProvider analytics, UserStatusRepository network, UiProvider uiProvider,
      DidomiStorage clock, LogoProvider scheduler, NavigationManager dispatcher) {
    // The arguments go to the constructor in the same order as this method's parameters, so
    // reordering either signature without the other would wire the wrong dependency wherever two
    // types could be confused.
    return new PreferencesViewModel(apiEventsSource, configRepository, storage, eventLogger, vendorRepository, purposeRepository, analytics, network, uiProvider, clock, scheduler, dispatcher);
  }
}
