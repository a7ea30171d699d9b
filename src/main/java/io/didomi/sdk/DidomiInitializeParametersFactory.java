/*
 * Returns the DidomiInitializeParameters produced by AppModule.provideInitializeParameters, which
 * takes no other inputs. get and the static provideInstance share one path. A null result from the
 * module becomes a NullPointerException through checkNotNullFromProvides.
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
public final class DidomiInitializeParametersFactory implements Factory<DidomiInitializeParameters> {
  private final AppModule appModule;

  private DidomiInitializeParametersFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public DidomiInitializeParameters get() {
    return provideInstance(appModule);
  }

  public static DidomiInitializeParametersFactory create(AppModule appModule) {
    return new DidomiInitializeParametersFactory(appModule);
  }

  public static DidomiInitializeParameters provideInstance(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideInitializeParameters());
  }
}
