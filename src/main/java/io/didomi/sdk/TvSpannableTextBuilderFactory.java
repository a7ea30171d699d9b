/*
 * Dagger factory that builds a TvSpannableTextBuilder from a ConfigManager, TranslationManager,
 * LogoProvider and ResourcesHelper. get() asks each of the four providers for a value and forwards
 * them to newInstance, which calls the constructor; create() is the way in because the constructor
 * is private. No instance is kept, so any caching implied by the Singleton scope metadata is left
 * to the component.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TvSpannableTextBuilderFactory implements Factory<TvSpannableTextBuilder> {
  private final Provider<ConfigManager> firstProvider;

  private final Provider<TranslationManager> secondProvider;

  private final Provider<LogoProvider> thirdProvider;

  private final Provider<ResourcesHelper> fourthProvider;

  @Override
  public TvSpannableTextBuilder get() {
    // Providers are read in parameter order on every call.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static TvSpannableTextBuilderFactory create(Provider<ConfigManager> firstProvider,
      Provider<TranslationManager> secondProvider, Provider<LogoProvider> thirdProvider,
      Provider<ResourcesHelper> fourthProvider) {
    return new TvSpannableTextBuilderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Direct construction path for code that already holds all four dependencies.
   */
  public static TvSpannableTextBuilder newInstance(ConfigManager configManager,
      TranslationManager translationManager, LogoProvider logoProvider,
      ResourcesHelper resourcesHelper) {
    return new TvSpannableTextBuilder(configManager, translationManager, logoProvider, resourcesHelper);
  }

  private TvSpannableTextBuilderFactory(Provider<ConfigManager> firstProvider,
      Provider<TranslationManager> secondProvider, Provider<LogoProvider> thirdProvider,
      Provider<ResourcesHelper> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }
}
