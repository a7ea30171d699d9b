/*
 * Presents two static content functions of BottomSheetVouchersFragment as a Function2 that takes a
 * q_2 and a boxed Integer. invoke casts both arguments, unboxes the integer, and calls
 * composeContent for kind 0 or composeSecondaryContent for any other kind.
 */
package com.galvitia.cgp.ui.fragment;

import androidx.compose.runtime.q_2;

import kotlin.jvm.functions.Function2;

public final class BottomSheetVouchersComposeFunction implements Function2 {
    public final int kind;
    public final BottomSheetVouchersFragment target;

    public BottomSheetVouchersComposeFunction(BottomSheetVouchersFragment bottomSheetVouchersFragment, int i) {
        this.kind = i;
        this.target = bottomSheetVouchersFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        q_2 composer = (q_2) obj;
        // The second argument must be a non-null Integer; a null here fails with a
        // NullPointerException when it is unboxed.
        int intValue = ((Integer) obj2).intValue();
        BottomSheetVouchersFragment bottomSheetVouchersFragment = this.target;
        switch (i) {
            case 0:
                return BottomSheetVouchersFragment.composeContent(bottomSheetVouchersFragment, composer, intValue);
            default:
                return BottomSheetVouchersFragment.composeSecondaryContent(bottomSheetVouchersFragment, composer, intValue);
        }
    }
}
