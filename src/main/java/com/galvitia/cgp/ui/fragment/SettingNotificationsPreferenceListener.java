/*
 * Serves six notification preferences with one OnPreferenceChangeListener class. The selector
 * fixed at construction picks the static handler, which receives the fragment, the changed
 * Preference and the proposed new value, and its boolean result goes back unchanged.
 */
package com.galvitia.cgp.ui.fragment;

import androidx.preference.Preference;

/**
 * Preference change listener that forwards to the notification settings handler chosen by {@code selector}.
 */
public final class SettingNotificationsPreferenceListener implements Preference.OnPreferenceChangeListener {

    public final int selector;
    public final SettingNotificationsFragment fragment;

    public SettingNotificationsPreferenceListener(SettingNotificationsFragment thisFragment, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Under the androidx.preference contract, returning false rejects the new value and the
        // preference keeps its old state, while true lets it be stored.
        return switch (selector) {
            case 0 -> SettingNotificationsFragment.onPushEnabledChanged(fragment, preference, obj);
            case 1 -> SettingNotificationsFragment.onEmailEnabledChanged(fragment, preference, obj);
            case 2 -> SettingNotificationsFragment.onSmsEnabledChanged(fragment, preference, obj);
            case 3 -> SettingNotificationsFragment.onOffersEnabledChanged(fragment, preference, obj);
            case 4 -> SettingNotificationsFragment.onNewsEnabledChanged(fragment, preference, obj);
            // Selector 5 and any other unlisted value go to the reminder handler.
            default -> SettingNotificationsFragment.onReminderEnabledChanged(fragment, preference, obj);
        };
    }
}
