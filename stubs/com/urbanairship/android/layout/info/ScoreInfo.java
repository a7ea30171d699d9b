package com.urbanairship.android.layout.info;

/**
 * Stand-in for com.urbanairship.android.layout.info.ScoreInfo of the Airship push SDK, which no
 * registry here serves: a score's range.
 */
public final class ScoreInfo {
    public final int start;
    public final int end;

    public ScoreInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
