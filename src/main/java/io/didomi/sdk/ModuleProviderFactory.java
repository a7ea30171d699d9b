/*
 * Dagger factory that obtains a ConsentStorage from a ProvidersModule, feeding it a ConfigManager
 * resolved from a provider. The module instance is held directly, while the ConfigManager is
 * looked up on each get().
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ModuleProviderFactory implements Factory<ConsentStorage> {
  private final ProvidersModule module;

  private final Provider<ConfigManager> configProvider;

  private ModuleProviderFactory(ProvidersModule module,
      Provider<ConfigManager> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ConsentStorage get() {
    // A new ConfigManager lookup and a new module call happen on every call. The singleton marking
    // lives only in metadata.
    return provideService(module, configProvider.get());
  }

  public static ModuleProviderFactory create(ProvidersModule module,
      Provider<ConfigManager> configProvider) {
    return new ModuleProviderFactory(module, configProvider);
  }

  /**
   * The module builds the ConsentStorage from the config. checkNotNullFromProvides turns a null
   * return into an exception instead of passing null on.
   */
  public static ConsentStorage provideService(ProvidersModule instance, ConfigManager config) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(config));
  }
}
