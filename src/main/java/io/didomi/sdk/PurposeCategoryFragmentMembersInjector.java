/*
 * Field setters for PurposeCategoryFragment. Each static method writes one injected field, a
 * PreferencesViewModel or a ButtonStyles, directly onto the fragment instance.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PurposeCategoryFragmentMembersInjector implements MembersInjector<PurposeCategoryFragment> {
  @Override
  public void injectMembers(PurposeCategoryFragment instance) {
    // Fields are injected through the static setters below.
    throw new UnsupportedOperationException();
  }

  /**
   * Plain assignment with no null check. It overwrites any model already set, so calling it again
   * replaces the earlier value.
   */
  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposeCategoryFragment.model")
  public static void injectModel(PurposeCategoryFragment instance, PreferencesViewModel model) {
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposeCategoryFragment.themeProvider")
  public static void injectThemeProvider(PurposeCategoryFragment instance,
      ButtonStyles themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
