package com.galvitia.cgp.ui.fragment;

import functions.NoArgFunction;

/**
 * Each invoke resolves again, and nothing is cached here. Kind 0 yields resolveViewModel, and any
 * other kind yields resolveCinemasViewModel.
 */
public final class ConnectionFragmentInvoker implements NoArgFunction {
    public final int kind;
    public final ConnectionBaseFragment target;

    public ConnectionFragmentInvoker(ConnectionBaseFragment connectionBaseFragment, int i) {
        this.kind = i;
        this.target = connectionBaseFragment;
    }

    @Override // functions.NoArgFunction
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
