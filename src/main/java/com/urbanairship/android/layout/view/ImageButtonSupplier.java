/*
 * Defers a model-change update for one of two view types as a Kotlin Function0. Mode 0 treats the
 * captured group and model as an ImageButtonView and an ImageButtonModel, and any other mode
 * treats them as a TextInputView and a TextInputModel. The pair is then passed to that view's
 * handleModelChange.
 */
package com.urbanairship.android.layout.view;

import android.view.ViewGroup;

import com.urbanairship.android.layout.model.BaseModel;
import com.urbanairship.android.layout.model.ImageButtonModel;
import com.urbanairship.android.layout.model.TextInputModel;

import kotlin.jvm.functions.Function0;

public final class ImageButtonSupplier implements Function0 {
    public final ViewGroup group;
    public final BaseModel model;
    // Selects which view handles the model.
    public final int mode;

    public ImageButtonSupplier(ViewGroup group, BaseModel model, int i) {
        this.mode = i;
        this.group = group;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The casts happen in invoke rather than in the constructor, so a mismatched view
                // and model only fail, with a ClassCastException, when the supplier runs.
                return ImageButtonView.handleModelChange((ImageButtonView) this.group, (ImageButtonModel) this.model);
            default:
                return TextInputView.handleModelChange((TextInputView) this.group, (TextInputModel) this.model);
        }
    }
}
