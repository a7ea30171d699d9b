/*
 * Zero-argument function that binds a set and, on invoke, passes it to
 * DefaultMessageCenterListViewModel.f() for index 0 or e() for any other index, returning that
 * result.
 */
package com.urbanairship.messagecenter.compose.ui;

import kotlin.jvm.functions.Function0;

import java.util.Set;

public final class ListViewModelSupplier implements Function0 {
    public final int index;
    /**
     * Held by reference, so later changes to the set are seen at call time.
     */
    public final Set items;

    public ListViewModelSupplier(int i, Set set) {
        this.index = i;
        this.items = set;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Set set = this.items;
        switch (i) {
            case 0:
                return DefaultMessageCenterListViewModel.f(set);
            default:
                return DefaultMessageCenterListViewModel.e(set);
        }
    }
}
