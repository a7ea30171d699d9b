package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets model and uiProvider directly on the fragment. Each call overwrites the field, and a null
 * value is stored unchecked.
 */
@QualifierMetadata
@DaggerGenerated
public final class TVPurposesFragment_MembersInjector implements MembersInjector<TvPreferencesDialogFragment2> {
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
