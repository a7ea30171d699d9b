/*
 * Turns an Integer into a Float position for a captured FrameLayout, as a Kotlin Function1. Mode 0
 * asks LayoutUtils for a horizontal position and any other mode asks for a vertical one.
 */
package com.urbanairship.android.layout.util;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class FrameLayoutFunction implements Function1 {
    public final FrameLayout frameLayout;
    // Selects which measurement this instance computes.
    public final int mode;

    public FrameLayoutFunction(FrameLayout layout, int i) {
        this.mode = i;
        this.frameLayout = layout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        FrameLayout frameLayout = this.frameLayout;
        switch (this.mode) {
            case 0:
                // The helper's float result is boxed so that invoke can return it as an Object.
                return Float.valueOf(LayoutUtils.horizontalPosition(frameLayout, intValue));
            default:
                return Float.valueOf(LayoutUtils.verticalPosition(frameLayout, intValue));
        }
    }
}
