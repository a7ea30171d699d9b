package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.widget.CropImageButton;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.view.StackImageButtonView of the Airship push SDK,
 * which no registry here serves: a stacked image button of a layout.
 */
public final class StackImageButtonView {
    public static Object applyDescription(CropImageButton button, String description) {
        button.setContentDescription(description);
        return Unit.INSTANCE;
    }
}
