/*
 * Supplies a LogoProvider by calling SdkProvidersModule.provideDataProcessor with a ConfigManager,
 * an SdkUrlBuilder, an ImageUrlLoader and a CoroutineDispatcher. create stores the module and the
 * four providers. get draws one value from each provider, in that order, and passes them through
 * the static provideDispatcher. Callers that already hold all five values can call
 * provideDispatcher directly.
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
public final class IoDispatcherFactory5 implements Factory<LogoProvider> {
  private final SdkProvidersModule module;

  private final Provider<ConfigManager> firstProvider;

  private final Provider<SdkUrlBuilder> secondProvider;

  private final Provider<ImageUrlLoader> thirdProvider;

  /**
   * Supplies the coroutine dispatcher that is passed to the module method as its last argument.
   */
  private final Provider<CoroutineDispatcher> fourthProvider;

  private IoDispatcherFactory5(SdkProvidersModule module, Provider<ConfigManager> firstProvider,
      Provider<SdkUrlBuilder> secondProvider, Provider<ImageUrlLoader> thirdProvider,
      Provider<CoroutineDispatcher> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Builds a new value on each call; the Singleton annotation is only metadata, and this class
   * keeps no instance.
   */
  @Override
  public LogoProvider get() {
    return provideDispatcher(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static IoDispatcherFactory5 create(SdkProvidersModule module,
      Provider<ConfigManager> firstProvider, Provider<SdkUrlBuilder> secondProvider,
      Provider<ImageUrlLoader> thirdProvider, Provider<CoroutineDispatcher> fourthProvider) {
    return new IoDispatcherFactory5(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static LogoProvider provideDispatcher(SdkProvidersModule instance, ConfigManager first,
      SdkUrlBuilder second, ImageUrlLoader third, CoroutineDispatcher fourth) {
    // A null returned by the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDataProcessor(first, second, third, fourth));
  }
}
