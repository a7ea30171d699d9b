/*
 * Supplies a ConsentServices.ConsentManager by taking a Context, ConfigManager, VendorRepository
 * and PurposeRepository from their providers and passing them to
 * ConsentModule2.provideSecondaryService. The create method stores the module and the four
 * providers, and get resolves every provider again on each call before it delegates to the static
 * provideConsentManager. Callers that already hold the four values can call provideConsentManager
 * directly and skip the providers. The module's result goes through
 * Preconditions.checkNotNullFromProvides, so a null from provideSecondaryService throws instead of
 * reaching the caller.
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
public final class ConsentManagerAltFactory implements Factory<ConsentServices.ConsentManager> {
  private final ConsentModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigManager> configProvider;

  private final Provider<VendorRepository> vendorProvider;

  private final Provider<PurposeRepository> purposeProvider;

  private ConsentManagerAltFactory(ConsentModule2 module, Provider<Context> contextProvider,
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
    // Nothing is cached here, so whether two calls share a manager or its inputs depends only on
    // the providers given to create.
    return provideConsentManager(module, contextProvider.get(), configProvider.get(), vendorProvider.get(), purposeProvider.get());
  }

  public static ConsentManagerAltFactory create(ConsentModule2 module,
      Provider<Context> contextProvider, Provider<ConfigManager> configProvider,
      Provider<VendorRepository> vendorProvider, Provider<PurposeRepository> purposeProvider) {
    return new ConsentManagerAltFactory(module, contextProvider, configProvider, vendorProvider, purposeProvider);
  }

  public static ConsentServices.ConsentManager provideConsentManager(ConsentModule2 instance, Context context,
      ConfigManager config, VendorRepository vendor, PurposeRepository purpose) {
    // This is the only line that differs from ConsentManagerFactory, which calls
    // provideContextService with the same four arguments in the same order.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryService(context, config, vendor, purpose));
  }
}
