package com.urbanairship.android.layout.model;

import com.urbanairship.json.JsonValue;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for com.urbanairship.android.layout.model.CheckboxController of the Airship push SDK,
 * which no registry here serves: the controller of a checkbox group.
 */
public class CheckboxController extends BaseModel {
    public Set<JsonValue> selected = new LinkedHashSet<>();
}
