/*
 * Dagger members injector for DataCategoryFragment whose single static method writes the model
 * field; injectMembers assigns nothing.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TvVendorDataCategoryFragmentMembersInjector implements MembersInjector<DataCategoryFragment> {
  @Override
  public void injectMembers(DataCategoryFragment instance) {
    // Fields are set through the static inject method.
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorDataCategoryFragment.model")
  public static void injectModel(DataCategoryFragment instance,
      DeviceStorageDisclosureModel model) {
    // Overwrites any model already set, and a null argument is stored as given.
    instance.model = model;
  }
}
