package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.info.ScoreInfo;

/**
 * Stand-in for com.urbanairship.android.layout.model.ScoreModel of the Airship push SDK, which no
 * registry here serves: the model of a score.
 */
public class ScoreModel extends BaseModel {
    public Integer score;

    /** Whether {@code score} is within the info's range. */
    public static Object b(ScoreInfo info, Integer score) {
        return score != null && score >= info.start && score <= info.end;
    }
}
