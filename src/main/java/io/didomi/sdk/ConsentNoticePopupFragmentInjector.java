/*
 * Fills the four injected fields of a ConsentNoticePopupFragment from providers held since
 * construction. injectMembers pulls one value from each provider per call and hands it to the
 * matching static setter. Each setter can also be called alone to set one field to a value the
 * caller supplies. Nothing is cached here, so a provider that returns new objects yields new ones
 * on every injection.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Each static method assigns exactly one field and must keep that field accessible from this class. The
 * names must match the signature strings.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConsentNoticePopupFragmentInjector implements MembersInjector<ConsentNoticePopupFragment> {
  /**
   * Supplies the value written to the fragment's uiProvider field; the other three providers pair
   * with their fields by name in the same way.
   */
  private final Provider<UiProvider> uiProviderProvider;

  private final Provider<NoticeContent> modelProvider;

  private final Provider<ButtonStyles> themeProviderProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public ConsentNoticePopupFragmentInjector(Provider<UiProvider> uiProviderProvider,
      Provider<NoticeContent> modelProvider, Provider<ButtonStyles> themeProviderProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.uiProviderProvider = uiProviderProvider;
    this.modelProvider = modelProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  /**
   * Fields are assigned in the order uiProvider, model, themeProvider, navigationManager. If a
   * provider throws, the fields after it are not set and keep their earlier values.
   */
  @Override
  public void injectMembers(ConsentNoticePopupFragment instance) {
    injectUiProvider(instance, uiProviderProvider.get());
    injectModel(instance, modelProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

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

  @InjectedFieldSignature("io.didomi.sdk.notice.mobile.ConsentNoticePopupFragment.navigationManager")
  public static void injectNavigationManager(ConsentNoticePopupFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
