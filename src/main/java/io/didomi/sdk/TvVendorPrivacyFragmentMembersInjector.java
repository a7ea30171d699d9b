package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TvVendorPrivacyFragmentMembersInjector implements MembersInjector<TVVendorPrivacyFragment> {
  @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorPrivacyFragment.model")
  public static void injectModel(TVVendorPrivacyFragment instance,
      DeviceStorageDisclosureModel model) {
    // Assigns the field directly with no null check, so a null model is stored as is.
    instance.model = model;
  }
}
