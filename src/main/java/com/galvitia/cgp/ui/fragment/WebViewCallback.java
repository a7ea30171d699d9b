package com.galvitia.cgp.ui.fragment;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.Map;

/**
 * Result callback that forwards to the web view handler chosen by {@code selector};
 * as a Didomi callable it injects the Didomi script.
 */
public final class WebViewCallback implements i.b_2, DidomiCallable {

    public final int selector;
    public final WebViewFragment fragment;

    public WebViewCallback(WebViewFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void a(Object it) {
        // 1 and the default both take a Boolean but reach different permission handlers. 2 takes
        // the Map of results for several permissions.
        switch (selector) {
            case 0 -> WebViewFragment.onFileChooserResult(fragment, (i.a_2) it);
            case 1 -> WebViewFragment.onWebViewCameraPermissionResult(fragment, (Boolean) it);
            case 2 -> WebViewFragment.onMultiplePermissionsResult(fragment, (Map) it);
            default -> WebViewFragment.onCameraPermissionResult(fragment, (Boolean) it);
        }
    }

    /**
     * Ignores selector, so every instance injects the Didomi script when called.
     */
    @Override
    public void call() {
        WebViewFragment.injectDidomiScript(fragment);
    }
}
