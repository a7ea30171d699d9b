/*
 * Dagger factory that builds a DeviceStorageDisclosureModel from ten providers, ending with a
 * coroutine dispatcher carrying the IoDispatcher qualifier. create() stores the providers. get()
 * resolves every one of them on each call and passes the values positionally to newInstance, which
 * alone calls the model's constructor. The dependency list matches the nine-provider factory for
 * VendorsViewModel, with a ResourcesHelper added just before the dispatcher.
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
public final class LargeIoDispatcherFactory implements Factory<DeviceStorageDisclosureModel> {
  private final Provider<ApiEventsRepository> eventsProvider;

  private final Provider<ConfigManager> configProvider;

  /**
   * Match these fields by their declared types rather than their names. For example, dataProvider
   * yields a VendorRepository, themeProvider a ButtonStyles, uiProvider a DidomiStorage and
   * userProvider a ResourcesHelper.
   */
  private final Provider<VendorRepository> dataProvider;

  private final Provider<TranslationManager> preferencesProvider;

  private final Provider<ButtonStyles> themeProvider;

  private final Provider<AppConfigProvider> vendorsProvider;

  private final Provider<DidomiStorage> uiProvider;

  private final Provider<LogoProvider> logsProvider;

  private final Provider<ResourcesHelper> userProvider;

  /**
   * The dispatcher is the last constructor argument. Adding a dependency means inserting it at the
   * same position in the fields, constructor, create(), get() and newInstance.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private LargeIoDispatcherFactory(Provider<ApiEventsRepository> eventsProvider,
      Provider<ConfigManager> configProvider, Provider<VendorRepository> dataProvider,
      Provider<TranslationManager> preferencesProvider, Provider<ButtonStyles> themeProvider,
      Provider<AppConfigProvider> vendorsProvider, Provider<DidomiStorage> uiProvider,
      Provider<LogoProvider> logsProvider, Provider<ResourcesHelper> userProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.eventsProvider = eventsProvider;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
    this.themeProvider = themeProvider;
    this.vendorsProvider = vendorsProvider;
    this.uiProvider = uiProvider;
    this.logsProvider = logsProvider;
    this.userProvider = userProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeviceStorageDisclosureModel get() {
    // All ten providers are resolved eagerly and left to right on each call. An exception from any
    // one of them stops construction before the model exists, and the providers after it are never
    // asked.
    return newInstance(eventsProvider.get(), configProvider.get(), dataProvider.get(), preferencesProvider.get(), themeProvider.get(), vendorsProvider.get(), uiProvider.get(), logsProvider.get(), userProvider.get(), dispatcherProvider.get());
  }

  public static LargeIoDispatcherFactory create(Provider<ApiEventsRepository> eventsProvider,
      Provider<ConfigManager> configProvider, Provider<VendorRepository> dataProvider,
      Provider<TranslationManager> preferencesProvider, Provider<ButtonStyles> themeProvider,
      Provider<AppConfigProvider> vendorsProvider, Provider<DidomiStorage> uiProvider,
      Provider<LogoProvider> logsProvider, Provider<ResourcesHelper> userProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LargeIoDispatcherFactory(eventsProvider, configProvider, dataProvider, preferencesProvider, themeProvider, vendorsProvider, uiProvider, logsProvider, userProvider, dispatcherProvider);
  }

  /**
   * Static constructor path that skips the providers entirely. Arguments go straight through to
   * DeviceStorageDisclosureModel in declaration order.
   */
  public static DeviceStorageDisclosureModel newInstance(ApiEventsRepository eventsRepository,
      ConfigManager config, VendorRepository data, TranslationManager preferences, ButtonStyles theme,
      AppConfigProvider vendors, DidomiStorage ui, LogoProvider logs,
      ResourcesHelper user, CoroutineDispatcher dispatcher) {
    return new DeviceStorageDisclosureModel(eventsRepository, config, data, preferences, theme, vendors, ui, logs, user, dispatcher);
  }
}
