/*
 * Fills three fields of a PurposesFragment: model, themeProvider and navigationManager.
 * injectMembers reads each provider once per call, in that order, and passes each value to a
 * static setter. The setters write the fields directly, so those fields must be accessible from
 * this package and must not be final.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PurposesFragmentMembersInjector implements MembersInjector<PurposesFragment> {
  /**
   * Supplies the ConsentState that ends up in the fragment's model field.
   */
  private final Provider<ConsentState> modelProvider;

  private final Provider<ThemeProvider> themeProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public PurposesFragmentMembersInjector(Provider<ConsentState> modelProvider,
      Provider<ThemeProvider> themeProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.modelProvider = modelProvider;
    this.themeProvider = themeProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public void injectMembers(PurposesFragment instance) {
    // Each call asks the providers again. Whether the fragment gets a shared or a new object
    // depends on how each provider is scoped.
    injectModel(instance, modelProvider.get());
    injectThemeProvider(instance, themeProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * The static setters each set one field without needing providers, and injectMembers builds on
   * them.
   */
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
