/*
 * Adapts two ALaUneSlidesFragment callbacks to a single Function1. Kind 0 treats the argument as a
 * loaded CinemaDetail, and any other kind treats it as a Throwable; either way the result of the
 * fragment's static handler is returned.
 */
package com.galvitia.cgp.ui.fragment;

import com.galvitia.cgp.data.model.db.CinemaDetail;

import kotlin.jvm.functions.Function1;

public final class ALaUneSlidesEventListener implements Function1 {
    public final int kind;
    public final ALaUneSlidesFragment target;

    public ALaUneSlidesEventListener(ALaUneSlidesFragment aLaUneSlidesFragment, int i) {
        this.kind = i;
        this.target = aLaUneSlidesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ALaUneSlidesFragment aLaUneSlidesFragment = this.target;
        switch (i) {
            case 0:
                return ALaUneSlidesFragment.onCinemaDetailLoaded(aLaUneSlidesFragment, (CinemaDetail) obj);
            default:
                return ALaUneSlidesFragment.onCinemaDetailError(aLaUneSlidesFragment, (Throwable) obj);
        }
    }
}
