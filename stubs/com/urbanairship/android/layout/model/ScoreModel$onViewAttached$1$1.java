package com.urbanairship.android.layout.model;

import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.model.ScoreModel$onViewAttached$1$1 of the Airship
 * push SDK, which no registry here serves: the score's selection step.
 */
public final class ScoreModel$onViewAttached$1$1 {
    public static Object b(ScoreModel model, Integer score) {
        model.score = score;
        return Unit.INSTANCE;
    }
}
