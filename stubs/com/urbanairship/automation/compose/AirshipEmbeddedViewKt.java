package com.urbanairship.automation.compose;

import android.widget.FrameLayout;
import com.urbanairship.android.layout.ui.EmbeddedLayout;
import com.urbanairship.embedded.AirshipEmbeddedView;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.automation.compose.AirshipEmbeddedViewKt of the Airship push SDK,
 * which no registry here serves: the compose host of embedded layouts.
 */
public final class AirshipEmbeddedViewKt {
    /** Shows {@code layout} for {@code id} in {@code frame}: an embedded view in place of the frame's views. */
    public static Object c(String id, EmbeddedLayout layout, FrameLayout frame) {
        frame.removeAllViews();
        frame.addView(new AirshipEmbeddedView(frame.getContext(), layout.embeddedId));
        return Unit.INSTANCE;
    }
}
