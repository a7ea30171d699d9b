package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.CheckboxModel of the Airship push SDK, which
 * no registry here serves: the model of a checkbox.
 */
public class CheckboxModel extends BaseModel {
    public boolean checked;
}
