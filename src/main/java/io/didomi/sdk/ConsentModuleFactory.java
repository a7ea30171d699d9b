package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConsentModuleFactory implements Factory<NavigationManager> {
  /**
   * The module's provideConsentStore method does the actual construction; the module is held as is
   * and is not resolved, so the same module serves every get().
   */
  private final ConsentModule module;

  private final Provider<ConfigManager> configProvider;

  private final Provider<VendorRepository> consentManagerProvider;

  private final Provider<ApiEventsRepository> apiEventsProvider;

  private final Provider<ConsentRepository> repositoryProvider;

  private final Provider<UiProvider> uiProvider;

  private final Provider<AppConfigProvider> settingsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private ConsentModuleFactory(ConsentModule module, Provider<ConfigManager> configProvider,
      Provider<VendorRepository> consentManagerProvider,
      Provider<ApiEventsRepository> apiEventsProvider,
      Provider<ConsentRepository> repositoryProvider, Provider<UiProvider> uiProvider,
      Provider<AppConfigProvider> settingsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.apiEventsProvider = apiEventsProvider;
    this.repositoryProvider = repositoryProvider;
    this.uiProvider = uiProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NavigationManager get() {
    // All seven providers are queried anew, in parameter order, on every call; this factory keeps
    // nothing between calls, so any reuse of the result depends on the providers and the caller.
    return provideInstance(module, configProvider.get(), consentManagerProvider.get(), apiEventsProvider.get(), repositoryProvider.get(), uiProvider.get(), settingsProvider.get(), preferencesProvider.get());
  }

  public static ConsentModuleFactory create(ConsentModule module,
      Provider<ConfigManager> configProvider,
      Provider<VendorRepository> consentManagerProvider,
      Provider<ApiEventsRepository> apiEventsProvider,
      Provider<ConsentRepository> repositoryProvider, Provider<UiProvider> uiProvider,
      Provider<AppConfigProvider> settingsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ConsentModuleFactory(module, configProvider, consentManagerProvider, apiEventsProvider, repositoryProvider, uiProvider, settingsProvider, preferencesProvider);
  }

  public static NavigationManager provideInstance(ConsentModule module, ConfigManager config,
      VendorRepository consentManager, ApiEventsRepository apiEventsRepository,
      ConsentRepository repository, UiProvider uiProvider, AppConfigProvider settings,
      SharedPreferences preferences) {
    // checkNotNullFromProvides returns the module's result unchanged or throws
    // NullPointerException when the module returned null, so a NavigationManager from here is
    // never null.
    return Preconditions.checkNotNullFromProvides(module.provideConsentStore(config, consentManager, apiEventsRepository, repository, uiProvider, settings, preferences));
  }
}
