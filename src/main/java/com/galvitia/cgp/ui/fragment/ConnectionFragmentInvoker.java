/*
 * Supplies ConnectionBaseFragment's view models through a Function0. Each invoke calls
 * resolveViewModel for kind 0 or resolveCinemasViewModel for any other kind, so the lookup happens
 * when the function is invoked rather than when it is constructed.
 */
package com.galvitia.cgp.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class ConnectionFragmentInvoker implements Function0 {
    public final int kind;
    public final ConnectionBaseFragment target;

    public ConnectionFragmentInvoker(ConnectionBaseFragment connectionBaseFragment, int i) {
        this.kind = i;
        this.target = connectionBaseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ConnectionBaseFragment connectionBaseFragment = this.target;
        switch (i) {
            case 0:
                return ConnectionBaseFragment.resolveViewModel(connectionBaseFragment);
            default:
                return ConnectionBaseFragment.resolveCinemasViewModel(connectionBaseFragment);
        }
    }
}
