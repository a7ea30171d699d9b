/*
 * Supplies a NetworkConnectivityMonitor by resolving a Context from its provider and asking
 * ContextModule.provideNetworkConnectivityMonitor to build the monitor. The get method delegates
 * to the static provideContextHolder, and a null from the module is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package io.didomi.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextHolderFactory implements Factory<NetworkConnectivityMonitor> {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  private ContextHolderFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityMonitor get() {
    // The Context is resolved on every call, and so is the module call. The Singleton scope in the
    // annotation does not stop this factory from building a new monitor each time.
    return provideContextHolder(module, contextProvider.get());
  }

  public static ContextHolderFactory create(ContextModule module,
      Provider<Context> contextProvider) {
    return new ContextHolderFactory(module, contextProvider);
  }

  public static NetworkConnectivityMonitor provideContextHolder(ContextModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectivityMonitor(context));
  }
}
