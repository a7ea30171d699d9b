package com.urbanairship.android.layout.environment;

/**
 * Stand-in for com.urbanairship.android.layout.environment.ThomasForm of the Airship push SDK,
 * which no registry here serves: a layout's form.
 */
public final class ThomasForm {
    /** The form's data, or none while it is not valid. */
    public static Object a(State.Form form) {
        return form.isValid ? form.data : null;
    }

    /** Whether the form can be submitted: valid and not yet submitted. */
    public static Object c(State.Form form) {
        return form.isValid && !form.isSubmitted;
    }
}
