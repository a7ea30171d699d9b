/*
 * Dagger factory that obtains a ConsentManager from ServicesModule.providePrimaryService, feeding
 * it a ConfigManager, VendorRepository and PurposeRepository pulled from providers on each get().
 * The empty scope metadata marks the binding as unscoped, so each injection calls the module
 * method again.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ad.ConsentManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModuleBindingFactory implements Factory<ConsentManager> {
  /**
   * The same module object is reused for every get() call.
   */
  private final ServicesModule moduleInstance;

  private final Provider<ConfigManager> firstProvider;

  private final Provider<VendorRepository> secondProvider;

  private final Provider<PurposeRepository> thirdProvider;

  @Override
  public ConsentManager get() {
    return provideInstance(moduleInstance, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ModuleBindingFactory create(ServicesModule moduleInstance,
      Provider<ConfigManager> firstProvider, Provider<VendorRepository> secondProvider,
      Provider<PurposeRepository> thirdProvider) {
    return new ModuleBindingFactory(moduleInstance, firstProvider, secondProvider, thirdProvider);
  }

  public static ConsentManager provideInstance(ServicesModule moduleInstance,
      ConfigManager configManager, VendorRepository vendorRepository,
      PurposeRepository purposeRepository) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(moduleInstance.providePrimaryService(configManager, vendorRepository, purposeRepository));
  }

  private ModuleBindingFactory(ServicesModule moduleInstance, Provider<ConfigManager> firstProvider,
      Provider<VendorRepository> secondProvider, Provider<PurposeRepository> thirdProvider) {
    this.moduleInstance = moduleInstance;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }
}
