/*
 * Creates PurposeVendorsViewModel objects by calling its constructor with a config manager,
 * storage, a translation manager and a logo provider, each taken from a provider when get runs.
 * create only stores the four providers. provideInstance does the construction and can be called
 * with ready values. Every get call yields a fresh view model, and no null check is made on any
 * argument.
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
public final class PurposeVendorsViewModelFactory implements Factory<PurposeVendorsViewModel> {
  /**
   * Set once in the constructor and read only in get.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<DidomiStorage> didomiStorageProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<LogoProvider> logoProviderProvider;

  private PurposeVendorsViewModelFactory(Provider<ConfigManager> configManagerProvider,
      Provider<DidomiStorage> didomiStorageProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<LogoProvider> logoProviderProvider) {
    this.configManagerProvider = configManagerProvider;
    this.didomiStorageProvider = didomiStorageProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.logoProviderProvider = logoProviderProvider;
  }

  @Override
  public PurposeVendorsViewModel get() {
    // Providers are resolved in constructor order. A provider that throws stops the build before
    // the view model exists.
    return provideInstance(configManagerProvider.get(), didomiStorageProvider.get(), translationManagerProvider.get(), logoProviderProvider.get());
  }

  public static PurposeVendorsViewModelFactory create(Provider<ConfigManager> configManagerProvider,
      Provider<DidomiStorage> didomiStorageProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<LogoProvider> logoProviderProvider) {
    // No provider is called here; construction of the dependencies waits until get.
    return new PurposeVendorsViewModelFactory(configManagerProvider, didomiStorageProvider, translationManagerProvider, logoProviderProvider);
  }

  public static PurposeVendorsViewModel provideInstance(ConfigManager configManager,
      DidomiStorage didomiStorage, TranslationManager translationManager,
      LogoProvider logoProvider) {
    // The four parameter types differ, so the compiler catches an argument placed in the wrong
    // slot.
    return new PurposeVendorsViewModel(configManager, didomiStorage, translationManager, logoProvider);
  }
}
