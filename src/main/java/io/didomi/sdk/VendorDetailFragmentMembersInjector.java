/*
 * Dagger members injector for VendorDetailFragment with one static setter for each of four fields:
 * model, disclosuresModel, uiProvider and themeProvider. injectMembers does nothing itself, so
 * each field stays unset until its static method is called. The methods are independent of each
 * other and may run in any order.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VendorDetailFragmentMembersInjector implements MembersInjector<VendorDetailFragment> {
  @Override
  public void injectMembers(VendorDetailFragment instance) {
    // Fields are set through the static inject methods.
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.VendorDetailFragment.model")
  public static void injectModel(VendorDetailFragment instance, VendorsViewModel model) {
    // Each call replaces the previous value, and nothing checks the argument for null.
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.VendorDetailFragment.disclosuresModel")
  public static void injectDisclosuresModel(VendorDetailFragment instance,
      ComposedService disclosuresModel) {
    instance.disclosuresModel = disclosuresModel;
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.VendorDetailFragment.uiProvider")
  public static void injectUiProvider(VendorDetailFragment instance, UiProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.VendorDetailFragment.themeProvider")
  public static void injectThemeProvider(VendorDetailFragment instance, ButtonStyles themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
