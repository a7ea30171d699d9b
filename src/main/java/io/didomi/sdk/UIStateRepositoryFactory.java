/*
 * Supplies a UIStateRepository from ProvidersModule.provideThemeProvider, with the module as its
 * only input. get calls the module on every call. checkNotNullFromProvides turns a null result
 * into a NullPointerException instead of returning it.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UIStateRepositoryFactory implements Factory<UIStateRepository> {
  private final ProvidersModule providersModule;

  private UIStateRepositoryFactory(ProvidersModule providersModule) {
    this.providersModule = providersModule;
  }

  @Override
  public UIStateRepository get() {
    return provideInstance(providersModule);
  }

  public static UIStateRepositoryFactory create(ProvidersModule providersModule) {
    return new UIStateRepositoryFactory(providersModule);
  }

  public static UIStateRepository provideInstance(ProvidersModule providersModule) {
    return Preconditions.checkNotNullFromProvides(providersModule.provideThemeProvider());
  }
}
