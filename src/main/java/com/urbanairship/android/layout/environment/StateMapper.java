/*
 * Exposes four static state mappings as one Kotlin Function1, chosen once by the kind passed to
 * the constructor. Kind 1 takes a State.Layout and every other kind takes a State.Form.
 */
package com.urbanairship.android.layout.environment;

import kotlin.jvm.functions.Function1;

public final class StateMapper implements Function1 {
    public final int kind;

    public StateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects which state mapping runs
        switch (this.kind) {
            case 0:
                return ThomasForm$updateFormInput$2.b((State.Form) p1);
            case 1:
                return LayoutState.a((State.Layout) p1);
            case 2:
                return ThomasForm.a((State.Form) p1);
            // Kind 3 and every value outside 0 to 2 reach this branch.
            default:
                return ThomasForm.c((State.Form) p1);
        }
    }
}
