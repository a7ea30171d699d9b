/*
 * Dagger factory that builds a VendorsViewModel from nine providers, ending with a coroutine
 * dispatcher carrying the IoDispatcher qualifier. create() captures the providers. get() resolves
 * all of them on every call and passes the values to newInstance, whose argument order must mirror
 * the VendorsViewModel constructor. The dependency set is the same as the one used for
 * DeviceStorageDisclosureModel, minus the ResourcesHelper.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.apiEvents.ApiEventsRepository;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("io.didomi.sdk.core.annotation.IoDispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class NineDependencyIoFactory implements Factory<VendorsViewModel> {
  private final Provider<ApiEventsRepository> eventsProvider;

  private final Provider<ConfigManager> configProvider;

  /**
   * Field names do not describe the held types here. dataProvider supplies a VendorRepository,
   * preferencesProvider a TranslationManager, themeProvider a ButtonStyles, vendorsProvider an
   * AppConfigProvider, uiProvider a DidomiStorage and logsProvider a LogoProvider.
   */
  private final Provider<VendorRepository> dataProvider;

  private final Provider<TranslationManager> preferencesProvider;

  private final Provider<ButtonStyles> themeProvider;

  private final Provider<AppConfigProvider> vendorsProvider;

  private final Provider<DidomiStorage> uiProvider;

  private final Provider<LogoProvider> logsProvider;

  /**
   * The dispatcher must remain the final argument in every signature of this class to line up with
   * newInstance.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private NineDependencyIoFactory(Provider<ApiEventsRepository> eventsProvider,
      Provider<ConfigManager> configProvider, Provider<VendorRepository> dataProvider,
      Provider<TranslationManager> preferencesProvider, Provider<ButtonStyles> themeProvider,
      Provider<AppConfigProvider> vendorsProvider, Provider<DidomiStorage> uiProvider,
      Provider<LogoProvider> logsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.eventsProvider = eventsProvider;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
    this.themeProvider = themeProvider;
    this.vendorsProvider = vendorsProvider;
    this.uiProvider = uiProvider;
    this.logsProvider = logsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VendorsViewModel get() {
    // Each call resolves all nine providers in argument order and builds a new VendorsViewModel.
    // Any provider that throws aborts construction before the constructor runs.
    return newInstance(eventsProvider.get(), configProvider.get(), dataProvider.get(), preferencesProvider.get(), themeProvider.get(), vendorsProvider.get(), uiProvider.get(), logsProvider.get(), dispatcherProvider.get());
  }

  public static NineDependencyIoFactory create(Provider<ApiEventsRepository> eventsProvider,
      Provider<ConfigManager> configProvider, Provider<VendorRepository> dataProvider,
      Provider<TranslationManager> preferencesProvider, Provider<ButtonStyles> themeProvider,
      Provider<AppConfigProvider> vendorsProvider, Provider<DidomiStorage> uiProvider,
      Provider<LogoProvider> logsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NineDependencyIoFactory(eventsProvider, configProvider, dataProvider, preferencesProvider, themeProvider, vendorsProvider, uiProvider, logsProvider, dispatcherProvider);
  }

  /**
   * Direct construction from resolved values, with no provider lookups. Parameters pass through
   * unchanged and in order.
   */
  public static VendorsViewModel newInstance(ApiEventsRepository eventsRepository,
      ConfigManager config, VendorRepository data, TranslationManager preferences, ButtonStyles theme,
      AppConfigProvider vendors, DidomiStorage ui, LogoProvider logs,
      CoroutineDispatcher dispatcher) {
    return new VendorsViewModel(eventsRepository, config, data, preferences, theme, vendors, ui, logs, dispatcher);
  }
}
