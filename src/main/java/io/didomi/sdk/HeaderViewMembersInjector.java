/*
 * Dagger members injector for HeaderView whose static methods write the themeProvider and
 * resourcesHelper fields directly; injectMembers itself assigns nothing, so the fields stay unset
 * unless the static methods are called.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.didomi.sdk.view.mobile.HeaderView;

@QualifierMetadata
@DaggerGenerated
public final class HeaderViewMembersInjector implements MembersInjector<HeaderView> {
  @Override
  public void injectMembers(HeaderView instance) {
    // Fields are set through the static inject methods.
  }

  @InjectedFieldSignature("io.didomi.sdk.view.mobile.HeaderView.themeProvider")
  public static void injectThemeProvider(HeaderView instance, ButtonStyles themeProvider) {
    // HeaderView is imported from another package, so this direct write compiles only because the
    // field is public.
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.view.mobile.HeaderView.resourcesHelper")
  public static void injectResourcesHelper(HeaderView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
