/*
 * Applies a String to a captured ButtonLayoutView as a Kotlin Function1. Mode 0 passes the String
 * to applyDescription and every other mode passes it to applyLabel; invoke returns what that
 * helper returns.
 */
package com.urbanairship.android.layout.view;

import kotlin.jvm.functions.Function1;

public final class ButtonLayoutStringFunction implements Function1 {
    public final ButtonLayoutView buttonLayoutView;
    // Selects which callback this instance dispatches to.
    public final int mode;

    public ButtonLayoutStringFunction(ButtonLayoutView view, int i) {
        this.mode = i;
        this.buttonLayoutView = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        ButtonLayoutView buttonLayoutView = this.buttonLayoutView;
        // The argument is cast before the switch, so a non-String argument fails in every mode.
        String str = (String) obj;
        switch (i) {
            case 0:
                return ButtonLayoutView.applyDescription(buttonLayoutView, str);
            default:
                return ButtonLayoutView.applyLabel(buttonLayoutView, str);
        }
    }
}
