/*
 * Sets the model field of a LegalTypeFragment to a DeviceStorageDisclosureModel from a provider.
 * injectMembers calls the provider once per call and delegates to the static injectModel.
 * injectModel writes the field directly and can be used alone.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TVVendorAdditionalInfoFragment_MembersInjector implements MembersInjector<LegalTypeFragment> {
  private final Provider<DeviceStorageDisclosureModel> modelProvider;

  public TVVendorAdditionalInfoFragment_MembersInjector(
      Provider<DeviceStorageDisclosureModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LegalTypeFragment instance) {
    injectModel(instance, modelProvider.get());
  }
  @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorAdditionalInfoFragment.model")
  public static void injectModel(LegalTypeFragment instance,
      DeviceStorageDisclosureModel model) {
    instance.model = model;
  }
}
