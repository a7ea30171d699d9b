package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Static setters that write each injected dependency straight into the fragment's field. The value
 * is stored exactly as passed, so the caller must supply the already-resolved instance.
 */
@QualifierMetadata
@DaggerGenerated
public final class PurposesFragmentMembersInjector implements MembersInjector<PurposesFragment> {
  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposesFragment.model")
  public static void injectModel(PurposesFragment instance, ConsentState model) {
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposesFragment.themeProvider")
  public static void injectThemeProvider(PurposesFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposesFragment.navigationManager")
  public static void injectNavigationManager(PurposesFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
