/*
 * Offers a public static injectModel that assigns a TvVendorsViewModel directly to the model field
 * of a TvVendorDataFragment.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TvVendorDataFragmentInjector implements MembersInjector<TvVendorDataFragment> {
  @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorDataFragment.model")
  public static void injectModel(TvVendorDataFragment instance, TvVendorsViewModel model) {
    instance.model = model;
  }
}
