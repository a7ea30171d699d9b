/*
 * Sets the languagesHelper and themeProvider fields of an SdkStorageDisclosureView from two
 * providers. injectMembers takes one value from each provider per call and assigns them in that
 * order through static setters. Each setter can also assign its single field to a value the caller
 * supplies.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SdkStorageDisclosureViewInjector implements MembersInjector<SdkStorageDisclosureView> {
  private final Provider<TranslationManager> languagesHelperProvider;

  private final Provider<ButtonStyles> themeProviderProvider;

  public SdkStorageDisclosureViewInjector(Provider<TranslationManager> languagesHelperProvider,
      Provider<ButtonStyles> themeProviderProvider) {
    this.languagesHelperProvider = languagesHelperProvider;
    this.themeProviderProvider = themeProviderProvider;
  }

  /**
   * If the languages provider throws, the theme field is left untouched because assignment stops
   * there.
   */
  @Override
  public void injectMembers(SdkStorageDisclosureView instance) {
    injectLanguagesHelper(instance, languagesHelperProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
  }
  /**
   * The signature string ties this setter to the field it writes. The setter itself is a plain
   * assignment with no null check.
   */
  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.view.SdkStorageDisclosureView.languagesHelper")
  public static void injectLanguagesHelper(SdkStorageDisclosureView instance,
      TranslationManager languagesHelper) {
    instance.languagesHelper = languagesHelper;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.view.SdkStorageDisclosureView.themeProvider")
  public static void injectThemeProvider(SdkStorageDisclosureView instance,
      ButtonStyles themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
