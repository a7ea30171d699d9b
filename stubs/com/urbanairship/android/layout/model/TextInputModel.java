package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.info.TextInputInfo;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.model.TextInputModel of the Airship push SDK, which
 * no registry here serves: the model of a text input: its text.
 */
public class TextInputModel extends BaseModel {
    public String text = "";

    public static Object c(String text) { return "Text input changed: " + text.length() + " characters"; }

    public static Object d(TextInputModel model, String text) {
        model.text = text;
        return Unit.INSTANCE;
    }

    /** Whether {@code text} is a valid entry: any text when not required, else a non-blank one. */
    public static Object b(TextInputInfo info, String text) {
        return !info.required || !text.trim().isEmpty();
    }
}
