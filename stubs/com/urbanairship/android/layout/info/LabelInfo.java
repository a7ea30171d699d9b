package com.urbanairship.android.layout.info;

/**
 * Stand-in for com.urbanairship.android.layout.info.LabelInfo of the Airship push SDK, which no
 * registry here serves: a label's text.
 */
public final class LabelInfo {
    public final String text;

    public LabelInfo(String text) {
        this.text = text;
    }
}
