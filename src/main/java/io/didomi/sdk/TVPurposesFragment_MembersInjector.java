/*
 * Injects a ConsentViewModel and a UiProvider into a TvPreferencesDialogFragment2. create wraps
 * the two providers. injectMembers resolves each provider once per call and writes the model
 * field, then the uiProvider field. The static inject methods assign the fields directly and can
 * set either one alone.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TVPurposesFragment_MembersInjector implements MembersInjector<TvPreferencesDialogFragment2> {
  private final Provider<ConsentViewModel> modelProvider;

  private final Provider<UiProvider> uiProviderProvider;

  public TVPurposesFragment_MembersInjector(Provider<ConsentViewModel> modelProvider,
      Provider<UiProvider> uiProviderProvider) {
    this.modelProvider = modelProvider;
    this.uiProviderProvider = uiProviderProvider;
  }

  public static MembersInjector<TvPreferencesDialogFragment2> create(
      Provider<ConsentViewModel> modelProvider, Provider<UiProvider> uiProviderProvider) {
    return new TVPurposesFragment_MembersInjector(modelProvider, uiProviderProvider);
  }

  @Override
  public void injectMembers(TvPreferencesDialogFragment2 instance) {
    // If the model provider throws, uiProvider is left as it was.
    injectModel(instance, modelProvider.get());
    injectUiProvider(instance, uiProviderProvider.get());
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVPurposesFragment.model")
  public static void injectModel(TvPreferencesDialogFragment2 instance, ConsentViewModel model) {
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVPurposesFragment.uiProvider")
  public static void injectUiProvider(TvPreferencesDialogFragment2 instance,
      UiProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }
}
