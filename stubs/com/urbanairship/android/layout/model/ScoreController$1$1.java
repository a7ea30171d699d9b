package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.json.JsonValue;

/**
 * Stand-in for com.urbanairship.android.layout.model.ScoreController$1$1 of the Airship push SDK,
 * which no registry here serves: the score's form step: the score as the form's value.
 */
public final class ScoreController$1$1 {
    public static Object b(State.Form form, State.Score score) {
        return JsonValue.wrapOpt(score.score);
    }
}
