/*
 * Builds a DependencyTriple from a ConfigManager, a TranslationManager and a LogoProvider, each
 * taken from its own provider. create stores the providers. get asks each provider for a value and
 * passes the three, in that order, to newInstance.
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
public final class DependencyTripleFactory implements Factory<DependencyTriple> {
  private final Provider<ConfigManager> firstProvider;

  private final Provider<TranslationManager> secondProvider;

  private final Provider<LogoProvider> thirdProvider;

  private DependencyTripleFactory(Provider<ConfigManager> firstProvider,
      Provider<TranslationManager> secondProvider, Provider<LogoProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public DependencyTriple get() {
    // Arguments are evaluated left to right, so the ConfigManager provider runs first. Every call
    // builds a new DependencyTriple, since this class keeps no instance.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static DependencyTripleFactory create(Provider<ConfigManager> firstProvider,
      Provider<TranslationManager> secondProvider, Provider<LogoProvider> thirdProvider) {
    return new DependencyTripleFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Lets callers that already hold the three values build the object without providers.
   */
  public static DependencyTriple newInstance(ConfigManager first, TranslationManager second,
      LogoProvider third) {
    return new DependencyTriple(first, second, third);
  }
}
