/*
 * Holds a CinepassAllTariffsFragment and a selector fixed at construction. invoke casts the
 * incoming event object to the event type the selected handler expects and returns that handler's
 * result.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent;
import com.galvitia.cgp.data.model.events.OnRefreshPrepaidsEvent;

/**
 * Event callback: open web view (0) or refresh prepaids.
 */
public final class CinepassAllTariffsEventCallback implements nd.l_2 {

    public final int selector;
    public final CinepassAllTariffsFragment fragment;

    public CinepassAllTariffsEventCallback(CinepassAllTariffsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (selector) {
            case 0 -> CinepassAllTariffsFragment.handleOpenWebViewEvent(fragment, (OnOpenWebViewEvent) obj);
            // Every non-zero selector routes here, so the argument must be an
            // OnRefreshPrepaidsEvent or the cast throws ClassCastException.
            default -> CinepassAllTariffsFragment.handleRefreshPrepaidsEvent(fragment, (OnRefreshPrepaidsEvent) obj);
        };
    }
}
