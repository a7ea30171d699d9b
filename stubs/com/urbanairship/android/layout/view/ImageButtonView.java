package com.urbanairship.android.layout.view;

import android.content.Context;
import android.widget.FrameLayout;
import com.urbanairship.android.layout.model.ImageButtonModel;
import com.urbanairship.android.layout.widget.CropImageButton;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.view.ImageButtonView of the Airship push SDK, which
 * no registry here serves: an image button of a layout.
 */
public class ImageButtonView extends FrameLayout {
    public ImageButtonView(Context context) {
        super(context);
    }

    public static Object applyDescription(CropImageButton button, String description) {
        button.setContentDescription(description);
        return Unit.INSTANCE;
    }

    /** Shows the model's enabled state. */
    public static Object handleModelChange(ImageButtonView view, ImageButtonModel model) {
        view.setEnabled(model.enabled);
        return Unit.INSTANCE;
    }
}
