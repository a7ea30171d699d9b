/*
 * Wraps three ConnectionBaseFragment event handlers as one Function1, choosing by kind. Kind 0
 * casts the argument to OnGetFeelingsEvent, kind 1 to OnGetFeelingShowsEvent, and any other value
 * to OnUpdateFeelingsEvent, before calling the matching static handler with the stored fragment.
 * The handler's return value is passed back unchanged, and an argument of the wrong event type
 * fails at the cast.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.events.OnGetFeelingShowsEvent;
import com.galvitia.cgp.data.model.events.OnGetFeelingsEvent;
import com.galvitia.cgp.data.model.events.OnUpdateFeelingsEvent;

import kotlin.jvm.functions.Function1;

public final class ConnectionFragmentEventListener implements Function1 {
    public final int kind;
    public final ConnectionBaseFragment target;

    public ConnectionFragmentEventListener(ConnectionBaseFragment connectionBaseFragment, int i) {
        this.kind = i;
        this.target = connectionBaseFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ConnectionBaseFragment connectionBaseFragment = this.target;
        switch (i) {
            case 0:
                return ConnectionBaseFragment.onFeelingsEvent(connectionBaseFragment, (OnGetFeelingsEvent) obj);
            case 1:
                return ConnectionBaseFragment.onFeelingShowsEvent(connectionBaseFragment, (OnGetFeelingShowsEvent) obj);
            default:
                return ConnectionBaseFragment.onUpdateFeelingsEvent(connectionBaseFragment, (OnUpdateFeelingsEvent) obj);
        }
    }
}
