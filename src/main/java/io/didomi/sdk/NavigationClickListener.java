package io.didomi.sdk;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that forwards to one of several handlers, chosen by {@code destinationId}.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int destinationId;
    public final Function0 callback;

    public NavigationClickListener(int destinationId, Function0 callback) {
        this.destinationId = destinationId;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.destinationId;
        Function0 navigationCallback = this.callback;
        // Values 0 to 3 map to the consent, purpose, vendor and detail navigators in that order;
        // any other value, such as 4 or -1, goes to DefaultNavigator.
        switch (i) {
            case 0:
                ConsentNavigator.navigate(navigationCallback, view);
                return;
            case 1:
                PurposeNavigator.navigate(navigationCallback, view);
                return;
            case 2:
                VendorNavigator.navigate(navigationCallback, view);
                return;
            case 3:
                DetailNavigator.navigate(navigationCallback, view);
                return;
            default:
                DefaultNavigator.navigate(navigationCallback, view);
                return;
        }
    }
}
