package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;
import java.util.Objects;

/**
 * Stand-in for
 * com.urbanairship.android.layout.model.ScoreInputToggleLayoutModel$onViewAttached$2$1 of the
 * Airship push SDK, which no registry here serves: the score toggle's state step.
 */
public final class ScoreInputToggleLayoutModel$onViewAttached$2$1 {
    public static Object b(ScoreInputToggleLayoutModel model, State.Score score) {
        model.checked = Objects.equals(model.value, score.score);
        return model.checked;
    }
}
