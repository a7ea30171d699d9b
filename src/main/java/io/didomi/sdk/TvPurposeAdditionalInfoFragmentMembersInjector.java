package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TvPurposeAdditionalInfoFragmentMembersInjector implements MembersInjector<TVPurposeAdditionalInfoFragment> {
  /**
   * Stores the model in the fragment's field as given, with no check of its own.
   */
  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVPurposeAdditionalInfoFragment.model")
  public static void injectModel(TVPurposeAdditionalInfoFragment instance, PurposeCategoryModel model) {
    instance.model = model;
  }
}
