/*
 * Pairs a captured State.Form with the state of one form input, as a Kotlin Function1. Kind 0
 * expects State.Checkbox, kind 1 State.Radio and any other kind State.Score, each forwarded with
 * the form to a matching controller call.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

import kotlin.jvm.functions.Function1;

public final class FormStateBinder implements Function1 {
    public final State.Form form;
    public final int kind;

    public FormStateBinder(State.Form form, int kind) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects which form input type is bound
        switch (this.kind) {
            case 0:
                return CheckboxController$1$1.b(this.form, (State.Checkbox) p1);
            case 1:
                return RadioInputController$1$1.b(this.form, (State.Radio) p1);
            // A kind outside 0 and 1 lands here, so p1 must then be a State.Score or the cast
            // throws.
            default:
                return ScoreController$1$1.b(this.form, (State.Score) p1);
        }
    }
}
