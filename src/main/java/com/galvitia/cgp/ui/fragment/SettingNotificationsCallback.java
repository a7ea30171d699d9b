/*
 * Pairs a SettingNotificationsFragment with a fixed selector, so one class can stand in for seven
 * one-argument handlers. invoke casts the argument to the type the chosen handler takes
 * (okhttp3.m0_2, UserAccount, ad.m or Throwable) and returns that handler's result.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.db.tunnel.UserAccount;

/**
 * Callback that forwards to the notification settings handler chosen by {@code selector}.
 */
public final class SettingNotificationsCallback implements nd.l_2 {

    public final int selector;
    public final SettingNotificationsFragment fragment;

    public SettingNotificationsCallback(SettingNotificationsFragment thisFragment, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 1, 3, 4 and the default branch all expect a Throwable, while 0, 2 and 5 expect
        // non-error values. A mismatched argument throws ClassCastException at the cast.
        return switch (selector) {
            case 0 -> SettingNotificationsFragment.handleUpdateResponse(fragment, (okhttp3.m0_2) obj);
            case 1 -> SettingNotificationsFragment.handleUpdateError(fragment, (Throwable) obj);
            case 2 -> SettingNotificationsFragment.handleUserAccount(fragment, (UserAccount) obj);
            case 3 -> SettingNotificationsFragment.handleUserAccountError(fragment, (Throwable) obj);
            case 4 -> SettingNotificationsFragment.handleLoadError(fragment, (Throwable) obj);
            case 5 -> SettingNotificationsFragment.handleFilesReady(fragment, (ad.m) obj);
            // Selector 6 and any unlisted value, negatives included, reach handleTokenError.
            default -> SettingNotificationsFragment.handleTokenError(fragment, (Throwable) obj);
        };
    }
}
