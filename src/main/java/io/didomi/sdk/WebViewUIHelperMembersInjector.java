package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WebViewUIHelperMembersInjector implements MembersInjector<WebViewUIHelper> {
  /**
   * Writes the model into the helper's field as passed.
   */
  @InjectedFieldSignature("io.didomi.sdk.webview.WebViewUIHelper.model")
  public static void injectModel(WebViewUIHelper instance, WebViewModel model) {
    instance.model = model;
  }
}
