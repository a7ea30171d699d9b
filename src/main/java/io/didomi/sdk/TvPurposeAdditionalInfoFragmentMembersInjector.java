/*
 * Sets the model field of a TVPurposeAdditionalInfoFragment from a PurposeCategoryModel provider.
 * injectMembers reads the provider once per call and passes the value to a static setter that
 * writes the field directly.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TvPurposeAdditionalInfoFragmentMembersInjector implements MembersInjector<TVPurposeAdditionalInfoFragment> {
  private final Provider<PurposeCategoryModel> modelProvider;

  public TvPurposeAdditionalInfoFragmentMembersInjector(Provider<PurposeCategoryModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(TVPurposeAdditionalInfoFragment instance) {
    // A new value is requested on each call, and reuse across fragments depends on the provider's
    // scope.
    injectModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVPurposeAdditionalInfoFragment.model")
  public static void injectModel(TVPurposeAdditionalInfoFragment instance, PurposeCategoryModel model) {
    instance.model = model;
  }
}
