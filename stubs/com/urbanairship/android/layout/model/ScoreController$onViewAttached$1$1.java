package com.urbanairship.android.layout.model;

import com.urbanairship.json.JsonValue;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.model.ScoreController$onViewAttached$1$1 of the
 * Airship push SDK, which no registry here serves: the score's selection step.
 */
public final class ScoreController$onViewAttached$1$1 {
    public static Object b(ScoreController controller, JsonValue score) {
        controller.score = score;
        return Unit.INSTANCE;
    }
}
