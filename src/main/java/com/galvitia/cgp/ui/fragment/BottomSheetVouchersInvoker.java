/*
 * Turns three argument-free actions of BottomSheetVouchersFragment into a Function0. Kind 0 runs
 * runPrimaryAction, kind 1 runs runSecondaryAction, and every other value runs runTertiaryAction,
 * each on the stored fragment, with the action's result returned unchanged.
 */
package com.galvitia.cgp.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class BottomSheetVouchersInvoker implements Function0 {
    public final int kind;
    public final BottomSheetVouchersFragment target;

    public BottomSheetVouchersInvoker(BottomSheetVouchersFragment bottomSheetVouchersFragment, int i) {
        this.kind = i;
        this.target = bottomSheetVouchersFragment;
    }

    @Override // kotlin.jvm.functions.Function0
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
