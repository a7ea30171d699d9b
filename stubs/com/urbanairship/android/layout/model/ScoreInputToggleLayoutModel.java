package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.ScoreInputToggleLayoutModel of the Airship
 * push SDK, which no registry here serves: the model of a score toggle layout.
 */
public class ScoreInputToggleLayoutModel extends BaseModel {
    public Integer value;
    public boolean checked;
}
