package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.ToggleModel of the Airship push SDK, which no
 * registry here serves: the model of a toggle.
 */
public class ToggleModel extends BaseModel {
    public boolean checked;
}
