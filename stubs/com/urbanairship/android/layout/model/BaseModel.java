package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.BaseModel of the Airship push SDK, which no
 * registry here serves: the base of a layout's view models.
 */
public abstract class BaseModel {
    public boolean enabled = true;

    public static Object a() { return "Model attached"; }
}
