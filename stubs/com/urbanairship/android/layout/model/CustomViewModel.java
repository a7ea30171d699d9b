package com.urbanairship.android.layout.model;

import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.model.CustomViewModel of the Airship push SDK,
 * which no registry here serves: the model of a custom view.
 */
public class CustomViewModel extends BaseModel {
    public boolean visible = true;

    public static Object b(CustomViewModel model, Boolean visible) {
        model.visible = visible;
        return Unit.INSTANCE;
    }
}
