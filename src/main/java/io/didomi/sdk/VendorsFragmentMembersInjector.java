package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VendorsFragmentMembersInjector implements MembersInjector<VendorsFragment> {
  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.VendorsFragment.model")
  public static void injectModel(VendorsFragment instance, VendorsModel model) {
    // The value is stored as given, with no null check, so a null argument leaves the field null.
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.VendorsFragment.themeProvider")
  public static void injectThemeProvider(VendorsFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.vendors.mobile.VendorsFragment.uiProvider")
  public static void injectUiProvider(VendorsFragment instance, UiProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }
}
