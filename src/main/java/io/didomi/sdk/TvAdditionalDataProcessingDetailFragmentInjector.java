package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Static setters that write straight into the fragment's fields. The field names must match the
 * InjectedFieldSignature strings, so both change together.
 */
@QualifierMetadata
@DaggerGenerated
public final class TvAdditionalDataProcessingDetailFragmentInjector implements MembersInjector<TVAdditionalDataProcessingDetailFragment> {
  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVAdditionalDataProcessingDetailFragment.purposesModel")
  public static void injectPurposesModel(TVAdditionalDataProcessingDetailFragment instance, ConsentViewModel purposesModel) {
    instance.purposesModel = purposesModel;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVAdditionalDataProcessingDetailFragment.model")
  public static void injectModel(TVAdditionalDataProcessingDetailFragment instance, ConsentService model) {
    instance.model = model;
  }
}
