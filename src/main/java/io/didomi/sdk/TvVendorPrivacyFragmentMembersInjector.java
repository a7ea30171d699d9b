package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TvVendorPrivacyFragmentMembersInjector implements MembersInjector<TVVendorPrivacyFragment> {
  private final Provider<DeviceStorageDisclosureModel> modelProvider;

  public TvVendorPrivacyFragmentMembersInjector(
      Provider<DeviceStorageDisclosureModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(TVVendorPrivacyFragment instance) {
    // The provider is asked on every call, so whether two fragments share one model depends on
    // what that provider returns.
    injectModel(instance, modelProvider.get());
  }
  @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorPrivacyFragment.model")
  public static void injectModel(TVVendorPrivacyFragment instance,
      DeviceStorageDisclosureModel model) {
    instance.model = model;
  }
}
