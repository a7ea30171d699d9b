/*
 * Field setters for PurposeVendorsFragment. The three static methods each assign one dependency
 * straight onto the fragment: a PurposeVendorsViewModel, a ButtonStyles and a UiProvider. The
 * methods are independent of one another, so they can run in any order.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PurposeVendorsFragmentMembersInjector implements MembersInjector<PurposeVendorsFragment> {
  @Override
  public void injectMembers(PurposeVendorsFragment instance) {
    // Fields are injected through the static setters below.
    throw new UnsupportedOperationException();
  }

  /**
   * Direct field write with no null check. A later call replaces the earlier model.
   */
  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposeVendorsFragment.model")
  public static void injectModel(PurposeVendorsFragment instance, PurposeVendorsViewModel model) {
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposeVendorsFragment.themeProvider")
  public static void injectThemeProvider(PurposeVendorsFragment instance, ButtonStyles themeProvider) {
    instance.themeProvider = themeProvider;
  }

  /**
   * The UiProvider is written the same way, so the fragment holds whatever instance was last
   * passed in.
   */
  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposeVendorsFragment.uiProvider")
  public static void injectUiProvider(PurposeVendorsFragment instance, UiProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }
}
