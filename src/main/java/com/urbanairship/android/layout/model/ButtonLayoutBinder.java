/*
 * Captures a ButtonLayoutInfo and exposes one of two ButtonLayoutModelKt calls as a Kotlin
 * Function1 taking an Android Context. Kind 0 picks one call and every other kind picks the other.
 */
package com.urbanairship.android.layout.model;

import android.content.Context;

import com.urbanairship.android.layout.info.ButtonLayoutInfo;

import kotlin.jvm.functions.Function1;

public final class ButtonLayoutBinder implements Function1 {
    /**
     * Passed unchanged as the first argument of whichever call runs.
     */
    public final ButtonLayoutInfo info;
    public final int kind;

    public ButtonLayoutBinder(ButtonLayoutInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects which binder body runs
        switch (this.kind) {
            case 0:
                return ButtonLayoutModelKt.d(this.info, (Context) p1);
            default:
                return ButtonLayoutModelKt.a(this.info, (Context) p1);
        }
    }
}
