/*
 * Carries the NotificationOption being saved alongside the SettingNotificationsFragment, so each
 * handler gets the option its result belongs to. invoke picks the success or error handler by the
 * selector fixed at construction and returns that handler's result.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.db.tunnel.NotificationOption;

/**
 * Callback for saving a notification option: success (0) or error handler.
 */
public final class SettingNotificationOptionCallback implements nd.l_2 {

    public final int selector;
    public final SettingNotificationsFragment fragment;
    public final NotificationOption notificationOption;

    public SettingNotificationOptionCallback(SettingNotificationsFragment fragment, NotificationOption notificationOption, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.notificationOption = notificationOption;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (selector) {
            // On selector 0 the argument is cast to okhttp3.m0_2 and passed on together with the
            // captured option.
            case 0 -> SettingNotificationsFragment.handleOptionSaved(fragment, notificationOption, (okhttp3.m0_2) obj);
            // Any non-zero selector treats the argument as a Throwable, and any other type fails
            // the cast.
            default -> SettingNotificationsFragment.handleOptionError(fragment, notificationOption, (Throwable) obj);
        };
    }
}
