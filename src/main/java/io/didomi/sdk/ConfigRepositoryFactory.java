/*
 * Builds UserStatusRepository objects for Dagger. The factory holds ten providers, and each get()
 * call pulls one value from every provider in a fixed order. It hands those values to newInstance,
 * which calls the UserStatusRepository constructor directly. The constructor is private, so create
 * is the only way to obtain a factory. newInstance also lets a caller that already holds the ten
 * dependencies build the repository without any providers.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only metadata on this class. get() itself builds a new repository on
 * every call, so any single-instance behavior has to come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigRepositoryFactory implements Factory<UserStatusRepository> {
  /**
   * Each provider is matched to a UserStatusRepository constructor argument by position, not by
   * field name. Keep the order in get(), newInstance and the constructor call aligned.
   */
  private final Provider<ConfigManager> eventsLogger;

  private final Provider<ApiClient> apiClient;

  private final Provider<DcsRepository> preferencesStore;

  private final Provider<GppRepository> networkStateProvider;

  private final Provider<ConsentStorage> localeProvider;

  private final Provider<ConsentDaoProvider> consentDaoProvider;

  private final Provider<ConsentTokenStore> configLoader;

  private final Provider<UserIdStore> configParser;

  private final Provider<DidomiStorage> themeProvider;

  private final Provider<SharedPreferences> sharedPreferences;

  @Override
  public UserStatusRepository get() {
    // Providers are resolved left to right before construction starts. If any of them throws, no
    // repository is built and the later providers are never asked.
    return newInstance(eventsLogger.get(), apiClient.get(), preferencesStore.get(), networkStateProvider.get(), localeProvider.get(), consentDaoProvider.get(), configLoader.get(), configParser.get(), themeProvider.get(), sharedPreferences.get());
  }

  /**
   * Keeps the providers without resolving them, so no dependency is created until get() runs.
   */
  public static ConfigRepositoryFactory create(Provider<ConfigManager> eventsLogger,
      Provider<ApiClient> apiClient, Provider<DcsRepository> preferencesStore,
      Provider<GppRepository> networkStateProvider, Provider<ConsentStorage> localeProvider,
      Provider<ConsentDaoProvider> consentDaoProvider,
      Provider<ConsentTokenStore> configLoader, Provider<UserIdStore> configParser,
      Provider<DidomiStorage> themeProvider,
      Provider<SharedPreferences> sharedPreferences) {
    return new ConfigRepositoryFactory(eventsLogger, apiClient, preferencesStore, networkStateProvider, localeProvider, consentDaoProvider, configLoader, configParser, themeProvider, sharedPreferences);
  }

  public static UserStatusRepository newInstance(ConfigManager eventsLogger, ApiClient apiClient,
      DcsRepository preferencesStore, GppRepository networkStateProvider,
      ConsentStorage localeProvider, ConsentDaoProvider consentDaoProvider,
      ConsentTokenStore configLoader, UserIdStore configParser, DidomiStorage themeProvider,
      SharedPreferences sharedPreferences) {
    // Argument order here mirrors the UserStatusRepository constructor exactly. Swapping two
    // same-typed arguments would compile but wire the wrong objects.
    return new UserStatusRepository(eventsLogger, apiClient, preferencesStore, networkStateProvider, localeProvider, consentDaoProvider, configLoader, configParser, themeProvider, sharedPreferences);
  }

  private ConfigRepositoryFactory(Provider<ConfigManager> eventsLogger,
      Provider<ApiClient> apiClient, Provider<DcsRepository> preferencesStore,
      Provider<GppRepository> networkStateProvider, Provider<ConsentStorage> localeProvider,
      Provider<ConsentDaoProvider> consentDaoProvider,
      Provider<ConsentTokenStore> configLoader, Provider<UserIdStore> configParser,
      Provider<DidomiStorage> themeProvider,
      Provider<SharedPreferences> sharedPreferences) {
    // Providers are stored as given with no null checks, so a null provider only fails once get()
    // calls it.
    this.eventsLogger = eventsLogger;
    this.apiClient = apiClient;
    this.preferencesStore = preferencesStore;
    this.networkStateProvider = networkStateProvider;
    this.localeProvider = localeProvider;
    this.consentDaoProvider = consentDaoProvider;
    this.configLoader = configLoader;
    this.configParser = configParser;
    this.themeProvider = themeProvider;
    this.sharedPreferences = sharedPreferences;
  }
}
