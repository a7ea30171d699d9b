/*
 * Exposes the DidomiUserAgent returned by AppModule.provideUserAgent() as a Dagger factory. get()
 * delegates to the static provide method using the module captured when the factory was created.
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
public final class ModuleProvideFactory implements Factory<DidomiUserAgent> {
  private final AppModule module;

  @Override
  public DidomiUserAgent get() {
    return provide(module);
  }

  public static ModuleProvideFactory create(AppModule module) {
    return new ModuleProvideFactory(module);
  }

  public static DidomiUserAgent provide(AppModule instance) {
    // Calls the module method on every invocation. checkNotNullFromProvides throws on a null
    // result instead of letting null reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent());
  }

  private ModuleProvideFactory(AppModule module) {
    this.module = module;
  }
}
