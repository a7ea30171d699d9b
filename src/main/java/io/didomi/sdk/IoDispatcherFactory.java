/*
 * Dagger factory that wraps a coroutine dispatcher carrying the IoDispatcher qualifier in a new
 * ImageUrlLoader. Its scope metadata is empty, unlike the singleton-marked factories beside it.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("io.didomi.sdk.core.annotation.IoDispatcher")
@ScopeMetadata
public final class IoDispatcherFactory implements Factory<ImageUrlLoader> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private IoDispatcherFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ImageUrlLoader get() {
    // The dispatcher is looked up on every call, and each call returns a fresh ImageUrlLoader
    // rather than a shared one.
    return newInstance(dispatcherProvider.get());
  }

  public static IoDispatcherFactory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new IoDispatcherFactory(dispatcherProvider);
  }

  public static ImageUrlLoader newInstance(CoroutineDispatcher dispatcher) {
    return new ImageUrlLoader(dispatcher);
  }
}
