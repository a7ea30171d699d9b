/*
 * Dagger factory that supplies the Android Context held by a StorageModule; its metadata marks the
 * binding as singleton-scoped.
 */
package io.didomi.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContextFactory implements Factory<Context> {
  private final StorageModule module;

  private ContextFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached here, so each call asks the module again through provideContext.
    return provideContext(module);
  }

  public static ContextFactory create(StorageModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(StorageModule instance) {
    // checkNotNullFromProvides throws if the module's provideContext returns null, so a caller of
    // this method never receives a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
