package com.urbanairship.android.layout.view;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.urbanairship.android.layout.view.ScoreView of the Airship push SDK, which no
 * registry here serves: a row of score buttons; a click chooses its score.
 */
public class ScoreView extends android.widget.LinearLayout {
    private Function1 scoreListener;
    private Integer selectedScore;

    public ScoreView(Context context) {
        super(context);
    }

    public void setScoreListener(Function1 listener) { scoreListener = listener; }
    public Integer getSelectedScore() { return selectedScore; }

    public static void handleScoreClick(ScoreView view, int score, View clicked) {
        view.selectedScore = score;
        if (view.scoreListener != null) view.scoreListener.invoke(score);
    }

    /** A click on an item of a styled score row chooses its score the same way. */
    public static void handleScoreItemClick(ScoreView view, int score, View clicked) {
        handleScoreClick(view, score, clicked);
    }
}
