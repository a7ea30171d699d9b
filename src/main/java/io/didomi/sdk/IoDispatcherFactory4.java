/*
 * Produces a ScriptEvaluator by resolving a ConfigManager and a CoroutineDispatcher from their
 * providers and passing them to SdkModule.provideEventsTracker. The get method resolves both
 * providers on every call and delegates to the static provideIoDispatcher, which can also be
 * called directly with ready values. A null from the module throws through
 * Preconditions.checkNotNullFromProvides. The annotations record an IoDispatcher qualifier and a
 * Singleton scope, but this class keeps no instance between calls.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("io.didomi.sdk.core.annotation.IoDispatcher")
@DaggerGenerated
public final class IoDispatcherFactory4 implements Factory<ScriptEvaluator> {
  private final SdkModule module;

  private final Provider<ConfigManager> configProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private IoDispatcherFactory4(SdkModule module, Provider<ConfigManager> configProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ScriptEvaluator get() {
    // The config is resolved before the dispatcher, and each get resolves both again, so each call
    // may receive different instances if the providers create them.
    return provideIoDispatcher(module, configProvider.get(), dispatcherProvider.get());
  }

  public static IoDispatcherFactory4 create(SdkModule module,
      Provider<ConfigManager> configProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new IoDispatcherFactory4(module, configProvider, dispatcherProvider);
  }

  public static ScriptEvaluator provideIoDispatcher(SdkModule instance, ConfigManager config,
      CoroutineDispatcher dispatcher) {
    // The module method called is provideEventsTracker, so any change to what this factory
    // supplies must be made in SdkModule, not here.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsTracker(config, dispatcher));
  }
}
