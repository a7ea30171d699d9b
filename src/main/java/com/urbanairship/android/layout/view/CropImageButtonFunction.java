/*
 * Applies a String description to a captured CropImageButton as a Kotlin Function1 and returns the
 * helper's result. Mode 0 uses the ImageButtonView helper and any other mode uses the
 * StackImageButtonView helper.
 */
package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.widget.CropImageButton;

import kotlin.jvm.functions.Function1;

public final class CropImageButtonFunction implements Function1 {
    public final CropImageButton button;
    // Selects which view handles the button.
    public final int mode;

    public CropImageButtonFunction(CropImageButton button, int i) {
        this.mode = i;
        this.button = button;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        CropImageButton cropImageButton = this.button;
        // A non-String argument fails this cast in either mode, before any helper runs.
        String str = (String) obj;
        switch (i) {
            case 0:
                return ImageButtonView.applyDescription(cropImageButton, str);
            default:
                return StackImageButtonView.applyDescription(cropImageButton, str);
        }
    }
}
