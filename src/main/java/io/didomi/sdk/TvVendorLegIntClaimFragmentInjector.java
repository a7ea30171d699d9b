/*
 * Writes a DeviceStorageDisclosureModel into the model field of a TVVendorLegIntClaimFragment.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvVendorLegIntClaimFragmentInjector implements MembersInjector<TVVendorLegIntClaimFragment> {
  public TvVendorLegIntClaimFragmentInjector() {}

  // The body is empty, so the model is set only through injectModel.
  @Override
  public void injectMembers(TVVendorLegIntClaimFragment instance) {
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorLegIntClaimFragment.model")
  public static void injectModel(TVVendorLegIntClaimFragment instance,
      DeviceStorageDisclosureModel model) {
    instance.model = model;
  }
}
