package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Each method assigns exactly one field and must keep that field accessible from this class. The
 * names must match the signature strings.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConsentNoticePopupFragmentInjector implements MembersInjector<ConsentNoticePopupFragment> {
  @InjectedFieldSignature("io.didomi.sdk.notice.mobile.ConsentNoticePopupFragment.uiProvider")
  public static void injectUiProvider(ConsentNoticePopupFragment instance, UiProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.notice.mobile.ConsentNoticePopupFragment.model")
  public static void injectModel(ConsentNoticePopupFragment instance, NoticeContent model) {
    instance.model = model;
  }

  @InjectedFieldSignature("io.didomi.sdk.notice.mobile.ConsentNoticePopupFragment.themeProvider")
  public static void injectThemeProvider(ConsentNoticePopupFragment instance,
      ButtonStyles themeProvider) {
    instance.themeProvider = themeProvider;
  }

  /**
   * The setters have no required order. Calling one twice replaces the earlier value.
   */
  @InjectedFieldSignature("io.didomi.sdk.notice.mobile.ConsentNoticePopupFragment.navigationManager")
  public static void injectNavigationManager(ConsentNoticePopupFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
