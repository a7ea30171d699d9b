package com.urbanairship.android.layout.util;

import com.urbanairship.android.layout.view.ScoreView;
import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Stand-in for com.urbanairship.android.layout.util.ViewExtensionsKt$scoreChanges$1 of the Airship
 * push SDK, which no registry here serves: the score flow of a score view.
 */
public final class ViewExtensionsKt$scoreChanges$1 {
    /** Sends the chosen score down the flow's channel. */
    public static Object emitScore(ProducerScope channel, Integer score) {
        return ScoreChannelsKt.sendScore(channel, score);
    }

    public static Object unregister(ScoreView view) {
        view.setScoreListener(null);
        return Unit.INSTANCE;
    }
}
