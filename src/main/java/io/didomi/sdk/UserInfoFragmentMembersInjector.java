package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserInfoFragmentMembersInjector implements MembersInjector<UserInfoFragment> {
  /**
   * The annotation records the fully qualified field this method writes.
   */
  @InjectedFieldSignature("io.didomi.sdk.userinfo.mobile.UserInfoFragment.model")
  public static void injectModel(UserInfoFragment instance, UserInfoModel model) {
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.userinfo.mobile.UserInfoFragment.themeProvider")
  public static void injectThemeProvider(UserInfoFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
