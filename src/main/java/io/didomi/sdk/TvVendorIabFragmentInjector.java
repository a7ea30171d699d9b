package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TvVendorIabFragmentInjector implements MembersInjector<TvVendorIabFragment> {
  /**
   * Assigns the field directly with no null check, and a later call replaces the earlier model.
   */
  @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorIabFragment.model")
  public static void injectModel(TvVendorIabFragment instance, TvVendorsViewModel model) {
    instance.model = model;
  }
}
