package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.CheckboxToggleLayoutModel of the Airship push
 * SDK, which no registry here serves: the model of a checkbox toggle layout.
 */
public class CheckboxToggleLayoutModel extends BaseModel {
    public boolean checked;
}
