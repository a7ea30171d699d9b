/*
 * Supplies a CoroutineDispatcher from CoroutineDispatchersModule.INSTANCE.provideDefaultDispatcher
 * and rejects a null result via checkNotNullFromProvides. The factory holds no state, so every
 * create call returns one shared instance from the nested holder.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("io.didomi.sdk.core.annotation.IoDispatcher")
@DaggerGenerated
public final class IoDispatcherFactory2 implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideInstance();
  }

  public static IoDispatcherFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideInstance() {
    return Preconditions.checkNotNullFromProvides(CoroutineDispatchersModule.INSTANCE.provideDefaultDispatcher());
  }

  /**
   * INSTANCE is built when create first touches this holder class, and JVM class initialization
   * runs that only once.
   */
  public static final class InstanceHolder {
    static final IoDispatcherFactory2 INSTANCE = new IoDispatcherFactory2();
  }
}
