/*
 * Stand-in for androidbrowserhelper's TwaLauncher (com.google.androidbrowserhelper:androidbrowserhelper,
 * which the registry here does not serve), the members that the Auth0 SDK's CustomTabsController uses:
 * it is built with every AuthenticationActivity, destroyed with it, and launches a Trusted Web Activity
 * only when a sign-in asks for one. No browser here provides Trusted Web Activities, so a launch takes
 * the fallback strategy that the caller names (CCT_FALLBACK_STRATEGY: the page in a Custom Tab).
 */
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {

    /** Opens the page of the builder in a Custom Tab of the default browser. */
    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, twaBuilder, providerPackage, completionCallback) -> {
        Intent intent = twaBuilder.buildCustomTabsIntent().intent;
        if (providerPackage != null) intent.setPackage(providerPackage);
        intent.setData(twaBuilder.getUri());
        context.startActivity(intent);
        if (completionCallback != null) completionCallback.run();
    };

    /** What a launch does when no browser provides Trusted Web Activities. */
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder twaBuilder, @Nullable String providerPackage,
                @Nullable Runnable completionCallback);
    }

    private final Context context;
    private boolean destroyed;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder twaBuilder, @Nullable CustomTabsCallback customTabsCallback,
            @Nullable SplashScreenStrategy splashScreenStrategy, @Nullable Runnable completionCallback,
            FallbackStrategy fallbackStrategy) {
        if (destroyed) throw new IllegalStateException("TwaLauncher already destroyed");
        // no Trusted Web Activity provider on this host
        fallbackStrategy.launch(context, twaBuilder, null, completionCallback);
    }

    public void destroy() {
        destroyed = true;
    }
}
