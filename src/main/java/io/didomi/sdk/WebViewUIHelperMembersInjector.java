/*
 * Sets the model field of a WebViewUIHelper from a WebViewModel provider. create and the
 * constructor both wrap the provider. injectMembers reads the provider once per call and passes
 * the value to a static setter that writes the field directly.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WebViewUIHelperMembersInjector implements MembersInjector<WebViewUIHelper> {
  private final Provider<WebViewModel> modelProvider;

  public WebViewUIHelperMembersInjector(Provider<WebViewModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<WebViewUIHelper> create(Provider<WebViewModel> modelProvider) {
    return new WebViewUIHelperMembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(WebViewUIHelper instance) {
    // The provider is asked again on every call, and whether helpers share one model depends on
    // the provider's scope.
    injectModel(instance, modelProvider.get());
  }
  @InjectedFieldSignature("io.didomi.sdk.webview.WebViewUIHelper.model")
  public static void injectModel(WebViewUIHelper instance, WebViewModel model) {
    instance.model = model;
  }
}
