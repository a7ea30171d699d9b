/*
 * Calls one of three static BottomSheetSeanceFragment methods with no input and returns its
 * result. The method is picked by a selector fixed at construction.
 */
package com.galvitia.cgp.ui.fragment;

/**
 * Supplier that forwards to the seance bottom sheet handler chosen by {@code selector}.
 */
public final class BottomSheetSeanceSupplier implements nd.a_2 {

    public final int selector;
    public final BottomSheetSeanceFragment fragment;

    public BottomSheetSeanceSupplier(BottomSheetSeanceFragment thisFragment, int selector) {
        this.selector = selector;
        this.fragment = thisFragment;
    }

    @Override
    public final Object invoke() {
        return switch (selector) {
            case 0 -> BottomSheetSeanceFragment.createMViewModel(fragment);
            case 1 -> BottomSheetSeanceFragment.createTunnelViewModel(fragment);
            // Every selector except 0 and 1 runs dismissSheet.
            default -> BottomSheetSeanceFragment.dismissSheet(fragment);
        };
    }
}
