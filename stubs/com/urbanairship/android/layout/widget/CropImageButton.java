package com.urbanairship.android.layout.widget;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Stand-in for com.urbanairship.android.layout.widget.CropImageButton of the Airship push SDK,
 * which no registry here serves: an image button that crops its image.
 */
public class CropImageButton extends ImageButton {
    public CropImageButton(Context context) {
        super(context);
    }
}
