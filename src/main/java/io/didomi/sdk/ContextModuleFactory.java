/*
 * Supplies a ResourcesHelper by passing a Context taken from a provider to
 * ContextModule.provideResourcesHelper. get delegates to the static provide, which callers that
 * already hold the module and a Context can also call directly.
 */
package io.didomi.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; this factory caches nothing and calls the module
 * again on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModuleFactory implements Factory<ResourcesHelper> {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  private ContextModuleFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesHelper get() {
    return provide(module, contextProvider.get());
  }

  public static ContextModuleFactory create(ContextModule module,
      Provider<Context> contextProvider) {
    return new ContextModuleFactory(module, contextProvider);
  }

  public static ResourcesHelper provide(ContextModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesHelper(context));
  }
}
