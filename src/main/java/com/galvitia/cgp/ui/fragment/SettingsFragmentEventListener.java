/*
 * Exposes two SettingsFragmentCommon bus handlers as one Function1. Kind 0 treats the argument as
 * an OnOpenWebViewEvent and any other kind as an OnLogout; each is forwarded with the stored
 * fragment to its static handler, whose result is returned as is.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.events.OnLogout;
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent;

import kotlin.jvm.functions.Function1;

public final class SettingsFragmentEventListener implements Function1 {
    public final int kind;
    public final SettingsFragmentCommon target;

    public SettingsFragmentEventListener(SettingsFragmentCommon settingsFragmentCommon, int i) {
        this.kind = i;
        this.target = settingsFragmentCommon;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        SettingsFragmentCommon settingsFragmentCommon = this.target;
        switch (i) {
            case 0:
                return SettingsFragmentCommon.onOpenWebViewEvent(settingsFragmentCommon, (OnOpenWebViewEvent) obj);
            default:
                return SettingsFragmentCommon.onLogoutEvent(settingsFragmentCommon, (OnLogout) obj);
        }
    }
}
