package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<ConsentService> {
  private final Provider<ConfigManager> configProvider;

  private final Provider<VendorRepository> consentManagerProvider;

  private final Provider<LogoProvider> storageProvider;

  private final Provider<TranslationManager> vendorProvider;

  private ServiceFactory(Provider<ConfigManager> configProvider,
      Provider<VendorRepository> consentManagerProvider, Provider<LogoProvider> storageProvider,
      Provider<TranslationManager> vendorProvider) {
    this.configProvider = configProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.storageProvider = storageProvider;
    this.vendorProvider = vendorProvider;
  }

  @Override
  public ConsentService get() {
    // Each call yields a new ConsentService; this class keeps no instance, so any sharing depends
    // on how callers use it.
    return newInstance(configProvider.get(), consentManagerProvider.get(), storageProvider.get(), vendorProvider.get());
  }

  public static ServiceFactory create(Provider<ConfigManager> configProvider,
      Provider<VendorRepository> consentManagerProvider, Provider<LogoProvider> storageProvider,
      Provider<TranslationManager> vendorProvider) {
    return new ServiceFactory(configProvider, consentManagerProvider, storageProvider, vendorProvider);
  }

  public static ConsentService newInstance(ConfigManager config, VendorRepository consentManager,
      LogoProvider storage, TranslationManager vendorProvider) {
    // No null check follows, unlike the module-backed factories, since a constructor call cannot
    // yield null.
    return new ConsentService(config, consentManager, storage, vendorProvider);
  }
}
