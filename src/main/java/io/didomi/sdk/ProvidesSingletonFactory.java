/*
 * Builds a PurposeTranslationsLoader through
 * ProvidersModule.providePurposesTranslationsRepository, feeding it a remote files helper, a URL
 * builder, a translation manager and a config manager. The module is held directly, and the four
 * other inputs are providers resolved on every get call. The module's result passes through
 * checkNotNullFromProvides, so a null becomes a NullPointerException. The factory caches nothing,
 * so each get asks the module again.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesSingletonFactory implements Factory<PurposeTranslationsLoader> {
  /**
   * Kept as an object, not a provider, because its method is called on it directly in
   * provideInstance.
   */
  private final ProvidersModule providersModule;

  private final Provider<RemoteFilesHelper> remoteFilesHelperProvider;

  private final Provider<SdkUrlBuilder> sdkUrlBuilderProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private ProvidesSingletonFactory(ProvidersModule providersModule,
      Provider<RemoteFilesHelper> remoteFilesHelperProvider,
      Provider<SdkUrlBuilder> sdkUrlBuilderProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.providersModule = providersModule;
    this.remoteFilesHelperProvider = remoteFilesHelperProvider;
    this.sdkUrlBuilderProvider = sdkUrlBuilderProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public PurposeTranslationsLoader get() {
    // Providers are resolved in the module method's parameter order, one call each per get.
    return provideInstance(providersModule, remoteFilesHelperProvider.get(), sdkUrlBuilderProvider.get(), translationManagerProvider.get(), configManagerProvider.get());
  }

  public static ProvidesSingletonFactory create(ProvidersModule providersModule,
      Provider<RemoteFilesHelper> remoteFilesHelperProvider,
      Provider<SdkUrlBuilder> sdkUrlBuilderProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new ProvidesSingletonFactory(providersModule, remoteFilesHelperProvider, sdkUrlBuilderProvider, translationManagerProvider, configManagerProvider);
  }

  public static PurposeTranslationsLoader provideInstance(ProvidersModule providersModule,
      RemoteFilesHelper remoteFilesHelper, SdkUrlBuilder sdkUrlBuilder,
      TranslationManager translationManager, ConfigManager configManager) {
    // Rejecting null here makes a module that returns nothing fail at injection rather than where
    // the loader is first used.
    return Preconditions.checkNotNullFromProvides(providersModule.providePurposesTranslationsRepository(remoteFilesHelper, sdkUrlBuilder, translationManager, configManager));
  }
}
