package com.galvitia.cgp.ui.fragment;

/**
 * Supplier that forwards to the web view fragment factory chosen by {@code selector}.
 */
public final class WebViewSupplier implements nd.a_2 {

    public final int selector;
    public final WebViewFragment fragment;

    public WebViewSupplier(WebViewFragment thisFragment, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 yields the tunnel view model. Every other selector yields the universal link view
        // model.
        return switch (selector) {
            case 0 -> WebViewFragment.resolveTunnelViewModel(fragment);
            default -> WebViewFragment.resolveUniversalLinkViewModel(fragment);
        };
    }
}
