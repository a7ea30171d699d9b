/*
 * Fills the model and uiProvider fields of a TvPurposeCategoryFragment from two providers. The
 * injectMembers method resolves the model provider and then the uiProvider provider, and assigns
 * each value through its static helper. The two static helpers are public, so each field can also
 * be set directly without the providers.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TvPurposeCategoryFragmentInjector implements MembersInjector<TvPurposeCategoryFragment> {
  /**
   * This class takes javax.inject.Provider, unlike the dagger.internal.Provider used by the
   * factories in this package.
   */
  private final Provider<TvPurposesViewModel> modelProvider;

  private final Provider<UiProvider> uiProvider;

  public TvPurposeCategoryFragmentInjector(Provider<TvPurposesViewModel> modelProvider,
      Provider<UiProvider> uiProvider) {
    this.modelProvider = modelProvider;
    this.uiProvider = uiProvider;
  }

  public static MembersInjector<TvPurposeCategoryFragment> create(
      Provider<TvPurposesViewModel> modelProvider, Provider<UiProvider> uiProvider) {
    return new TvPurposeCategoryFragmentInjector(modelProvider, uiProvider);
  }

  @Override
  public void injectMembers(TvPurposeCategoryFragment instance) {
    // The model is assigned before uiProvider, so a model provider that throws leaves both fields
    // unset.
    injectModel(instance, modelProvider.get());
    injectUiProvider(instance, uiProvider.get());
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVPurposeCategoryFragment.model")
  public static void injectModel(TvPurposeCategoryFragment instance, TvPurposesViewModel model) {
    // This assigns the field directly with no null check, so a null argument is stored as null.
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVPurposeCategoryFragment.uiProvider")
  public static void injectUiProvider(TvPurposeCategoryFragment instance, UiProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }
}
