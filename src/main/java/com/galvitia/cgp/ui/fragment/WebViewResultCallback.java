/*
 * Pairs a WebViewFragment with a fixed selector. invoke casts its argument to a UserAccount or a
 * String to suit the chosen handler and returns that handler's result.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.db.tunnel.UserAccount;

/**
 * Callback that forwards to the web view handler chosen by {@code selector}.
 */
public final class WebViewResultCallback implements nd.l_2 {

    public final int selector;
    public final WebViewFragment fragment;

    public WebViewResultCallback(WebViewFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (selector) {
            case 0 -> WebViewFragment.MyJavaScriptInterface.onUserAccountFetched(fragment, (UserAccount) obj);
            // Every non-zero selector treats the argument as a String and passes it to
            // loadUrlInWebView.
            default -> WebViewFragment.loadUrlInWebView(fragment, (String) obj);
        };
    }
}
