/*
 * Sets the model field of a TvVendorIabFragment by resolving a TvVendorsViewModel from a
 * javax.inject.Provider each time injectMembers runs. The static injectModel lets callers assign a
 * model they already hold.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TvVendorIabFragmentInjector implements MembersInjector<TvVendorIabFragment> {
  private final Provider<TvVendorsViewModel> modelProvider;

  public TvVendorIabFragmentInjector(Provider<TvVendorsViewModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(TvVendorIabFragment instance) {
    // The provider is resolved on every injection, so sharing the view model depends on what the
    // provider returns.
    injectModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorIabFragment.model")
  public static void injectModel(TvVendorIabFragment instance, TvVendorsViewModel model) {
    // This is a direct field write with no null check.
    instance.model = model;
  }
}
