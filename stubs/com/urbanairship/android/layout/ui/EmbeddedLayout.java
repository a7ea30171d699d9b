package com.urbanairship.android.layout.ui;

/**
 * Stand-in for com.urbanairship.android.layout.ui.EmbeddedLayout of the Airship push SDK, which no
 * registry here serves: a layout shown inside the app's own views.
 */
public final class EmbeddedLayout {
    public final String embeddedId;

    public EmbeddedLayout(String embeddedId) {
        this.embeddedId = embeddedId;
    }
}
