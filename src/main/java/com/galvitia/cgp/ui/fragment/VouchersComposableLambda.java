/*
 * Keeps no state. It casts its three arguments and passes them to the vouchers sheet renderer,
 * returning the renderer's result.
 */
package com.galvitia.cgp.ui.fragment;

import androidx.compose.runtime.Composer;

/**
 * Composable content of the vouchers bottom sheet.
 */
public final class VouchersComposableLambda implements nd.q_2 {


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is cast and unboxed from Integer, so a null or a non-Integer there
        // throws.
        return ComposableSingletons$VouchersBottomSheetKt.renderVouchersSheet((d0.b1_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
