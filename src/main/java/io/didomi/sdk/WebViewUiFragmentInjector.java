/*
 * Injects a WebViewUiFragment's model, uiProvider and themeProvider fields. injectMembers resolves
 * the three providers in that order and passes each value to a static setter. Each setter writes
 * the fragment's field directly.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WebViewUiFragmentInjector implements MembersInjector<WebViewUiFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(WebViewUiFragment webViewUiFragment) {
        // Each value is fetched right before its assignment. If a later provider throws, the
        // earlier fields are already set.
        injectModel(webViewUiFragment, this.modelProvider.get());
        injectUiProvider(webViewUiFragment, this.uiProvider.get());
        injectThemeProvider(webViewUiFragment, this.themeProvider.get());
    }

    @InjectedFieldSignature("io.didomi.sdk.webview.WebViewUIFragment.model")
    public static void injectModel(WebViewUiFragment webViewUiFragment, WebViewModel webViewModel) {
        // Direct field write with no checks. Calling this alone sets only the model and leaves the
        // other two fields untouched.
        webViewUiFragment.model = webViewModel;
    }

    @InjectedFieldSignature("io.didomi.sdk.webview.WebViewUIFragment.uiProvider")
    public static void injectUiProvider(WebViewUiFragment webViewUiFragment, UiProvider uiProvider) {
        webViewUiFragment.uiProvider = uiProvider;
    }

    @InjectedFieldSignature("io.didomi.sdk.webview.WebViewUIFragment.themeProvider")
    public static void injectThemeProvider(WebViewUiFragment webViewUiFragment, ThemeProvider themeProvider) {
        webViewUiFragment.themeProvider = themeProvider;
    }

    /**
     * Providers are stored, not resolved. Nothing is fetched until injectMembers is called, and a
     * null provider would surface only then.
     */
    private WebViewUiFragmentInjector(Provider<WebViewModel> modelProvider, Provider<UiProvider> uiProvider, Provider<ThemeProvider> themeProvider) {
        this.modelProvider = modelProvider;
        this.uiProvider = uiProvider;
        this.themeProvider = themeProvider;
    }

    private final Provider<WebViewModel> modelProvider;
    private final Provider<ThemeProvider> themeProvider;
    private final Provider<UiProvider> uiProvider;
}
