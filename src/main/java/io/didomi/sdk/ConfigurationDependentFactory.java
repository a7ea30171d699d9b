/*
 * Supplies ConfigurationDependentHelper objects to the Dagger graph. create only stores the four
 * providers; each get call then pulls one value from each provider and passes them to newInstance,
 * which calls the helper constructor directly. The class is marked for singleton scope, but it
 * keeps no built helper itself, so every get call constructs a new one.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationDependentFactory implements Factory<ConfigurationDependentHelper> {
  private final Provider<ConfigManager> configurationRepositoryProvider;

  private final Provider<VendorRepository> firstDependencyProvider;

  private final Provider<LogoProvider> secondDependencyProvider;

  private final Provider<TranslationManager> thirdDependencyProvider;

  private ConfigurationDependentFactory(
      Provider<ConfigManager> configurationRepositoryProvider,
      Provider<VendorRepository> firstDependencyProvider,
      Provider<LogoProvider> secondDependencyProvider,
      Provider<TranslationManager> thirdDependencyProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.thirdDependencyProvider = thirdDependencyProvider;
  }

  @Override
  public ConfigurationDependentHelper get() {
    // Providers are resolved left to right: configuration, then first, second and third
    // dependency. A provider that throws stops construction before any helper exists.
    return newInstance(configurationRepositoryProvider.get(), firstDependencyProvider.get(), secondDependencyProvider.get(), thirdDependencyProvider.get());
  }

  public static ConfigurationDependentFactory create(
      Provider<ConfigManager> configurationRepositoryProvider,
      Provider<VendorRepository> firstDependencyProvider,
      Provider<LogoProvider> secondDependencyProvider,
      Provider<TranslationManager> thirdDependencyProvider) {
    return new ConfigurationDependentFactory(configurationRepositoryProvider, firstDependencyProvider, secondDependencyProvider, thirdDependencyProvider);
  }

  // Lets code that already holds the four values build the helper without providers. The argument
  // order follows the ConfigurationDependentHelper constructor.
  public static ConfigurationDependentHelper newInstance(ConfigManager configurationRepository,
      VendorRepository firstDependency, LogoProvider secondDependency,
      TranslationManager thirdDependency) {
    return new ConfigurationDependentHelper(configurationRepository, firstDependency, secondDependency, thirdDependency);
  }
}
