package com.urbanairship.android.layout.view;

import android.content.Context;
import android.widget.FrameLayout;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.view.ButtonLayoutView of the Airship push SDK,
 * which no registry here serves: a button made of a layout.
 */
public class ButtonLayoutView extends FrameLayout {
    public ButtonLayoutView(Context context) {
        super(context);
    }

    public static Object applyDescription(ButtonLayoutView view, String description) {
        view.setContentDescription(description);
        return Unit.INSTANCE;
    }

    /** The label is what accessibility reads when no description is set. */
    public static Object applyLabel(ButtonLayoutView view, String label) {
        if (view.getContentDescription() == null) view.setContentDescription(label);
        return Unit.INSTANCE;
    }
}
