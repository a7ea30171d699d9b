/*
 * Builds a ConsentServices.ConsentManager by pulling a Context, ConfigManager, VendorRepository
 * and PurposeRepository from providers and passing them to ConsentModule2.provideContextService.
 * The create method captures the module and providers, and each get call resolves all four
 * providers in argument order and forwards them to the static provideConsentManager. The static
 * method can also be used on its own with values already in hand. A null from the module is turned
 * into an exception by Preconditions.checkNotNullFromProvides.
 */
package io.didomi.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentManagerFactory implements Factory<ConsentServices.ConsentManager> {
  private final ConsentModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigManager> configProvider;

  private final Provider<VendorRepository> vendorProvider;

  private final Provider<PurposeRepository> purposeProvider;

  private ConsentManagerFactory(ConsentModule2 module, Provider<Context> contextProvider,
      Provider<ConfigManager> configProvider, Provider<VendorRepository> vendorProvider,
      Provider<PurposeRepository> purposeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.vendorProvider = vendorProvider;
    this.purposeProvider = purposeProvider;
  }

  @Override
  public ConsentServices.ConsentManager get() {
    // Each call resolves the providers again and builds through the module again, so this factory
    // keeps no instance between calls.
    return provideConsentManager(module, contextProvider.get(), configProvider.get(), vendorProvider.get(), purposeProvider.get());
  }

  public static ConsentManagerFactory create(ConsentModule2 module,
      Provider<Context> contextProvider, Provider<ConfigManager> configProvider,
      Provider<VendorRepository> vendorProvider, Provider<PurposeRepository> purposeProvider) {
    return new ConsentManagerFactory(module, contextProvider, configProvider, vendorProvider, purposeProvider);
  }

  public static ConsentServices.ConsentManager provideConsentManager(ConsentModule2 instance, Context context,
      ConfigManager config, VendorRepository vendor, PurposeRepository purpose) {
    // Uses provideContextService, whereas ConsentManagerAltFactory calls provideSecondaryService
    // with the same arguments.
    return Preconditions.checkNotNullFromProvides(instance.provideContextService(context, config, vendor, purpose));
  }
}
