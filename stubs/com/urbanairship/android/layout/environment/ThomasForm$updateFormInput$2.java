package com.urbanairship.android.layout.environment;

/**
 * Stand-in for com.urbanairship.android.layout.environment.ThomasForm$updateFormInput$2 of the
 * Airship push SDK, which no registry here serves: the form-input step; only its log message.
 */
public final class ThomasForm$updateFormInput$2 {
    public static Object b(State.Form form) {
        return "Form " + form.identifier + " updated: " + form.data.keySet();
    }
}
