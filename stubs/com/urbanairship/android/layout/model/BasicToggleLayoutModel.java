package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.BasicToggleLayoutModel of the Airship push
 * SDK, which no registry here serves: the model of a plain toggle layout.
 */
public class BasicToggleLayoutModel extends BaseModel {
    public boolean checked;
}
