package com.urbanairship.android.layout.environment;

import kotlin.jvm.functions.Function0;
import com.urbanairship.android.layout.reporting.ThomasFormField;
import com.urbanairship.json.JsonValue;
import java.util.LinkedHashMap;
import java.util.Map;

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

    /** The form with the validity and submission given; a null keeps the form's own. */
    public static Object b(Boolean valid, Boolean submitted, State.Form form) {
        return new State.Form(form.identifier, form.data, valid != null ? valid : form.isValid, submitted != null ? submitted : form.isSubmitted);
    }

    /** The form with {@code field}'s value set; {@code onChanged} hears of the change. */
    public static Object g(ThomasFormField field, Function0 onChanged, State.Form form) {
        Map<String, JsonValue> data = new LinkedHashMap<>(form.data);
        data.put(field.identifier, field.value);
        onChanged.invoke();
        return new State.Form(form.identifier, data, form.isValid, form.isSubmitted);
    }
}
