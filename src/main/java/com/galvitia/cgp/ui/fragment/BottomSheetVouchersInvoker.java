package com.galvitia.cgp.ui.fragment;

import functions.NoArgFunction;

/**
 * Kind 0 runs the primary action and 1 the secondary. Any other value runs the tertiary action.
 * invoke returns whatever the chosen fragment method returns.
 */
public final class BottomSheetVouchersInvoker implements NoArgFunction {
    public final int kind;
    public final BottomSheetVouchersFragment target;

    public BottomSheetVouchersInvoker(BottomSheetVouchersFragment bottomSheetVouchersFragment, int i) {
        this.kind = i;
        this.target = bottomSheetVouchersFragment;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        int i = this.kind;
        BottomSheetVouchersFragment bottomSheetVouchersFragment = this.target;
        switch (i) {
            case 0:
                return BottomSheetVouchersFragment.runPrimaryAction(bottomSheetVouchersFragment);
            case 1:
                return BottomSheetVouchersFragment.runSecondaryAction(bottomSheetVouchersFragment);
            default:
                return BottomSheetVouchersFragment.runTertiaryAction(bottomSheetVouchersFragment);
        }
    }
}
