package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidedSingletonFactory implements Factory<VendorRepository> {
  private final SdkModule module;

  private ProvidedSingletonFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public VendorRepository get() {
    // Nothing is cached here; each get() asks the module again.
    return provideInstance(module);
  }

  public static ProvidedSingletonFactory create(SdkModule module) {
    return new ProvidedSingletonFactory(module);
  }

  public static VendorRepository provideInstance(SdkModule module) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // callers never receive null from this method.
    return Preconditions.checkNotNullFromProvides(module.provideVendorRepository());
  }
}
