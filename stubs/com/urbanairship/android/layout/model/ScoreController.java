package com.urbanairship.android.layout.model;

import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.android.layout.model.ScoreController of the Airship push SDK,
 * which no registry here serves: the controller of a score.
 */
public class ScoreController extends BaseModel {
    public JsonValue score;
}
