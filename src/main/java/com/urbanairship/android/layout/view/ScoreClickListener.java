/*
 * Binds a score value to clicks on a ScoreView. The ScoreView and the score are fixed at
 * construction, and each click passes them, with the clicked view, to handleScoreClick in mode 0
 * or to handleScoreItemClick in any other mode.
 */
package com.urbanairship.android.layout.view;

import android.view.View;

public final class ScoreClickListener implements View.OnClickListener {
    public final int score;
    // Selects which click handler is called.
    public final int mode;
    public final ScoreView view;

    /**
     * The second int is the score and the third is the mode, so callers must pass them in that
     * order.
     */
    public ScoreClickListener(ScoreView view, int i, int i1) {
        this.mode = i1;
        this.view = view;
        this.score = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ScoreView.handleScoreClick(this.view, this.score, view);
                return;
            default:
                ScoreView.handleScoreItemClick(this.view, this.score, view);
                return;
        }
    }
}
