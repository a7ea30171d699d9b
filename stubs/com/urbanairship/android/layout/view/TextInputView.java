package com.urbanairship.android.layout.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.urbanairship.android.layout.model.TextInputModel;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.android.layout.view.TextInputView of the Airship push SDK, which
 * no registry here serves: a text input of a layout.
 */
public class TextInputView extends FrameLayout {
    public TextInputView(Context context) {
        super(context);
    }

    /** Shows the model's enabled state. */
    public static Object handleModelChange(TextInputView view, TextInputModel model) {
        view.setEnabled(model.enabled);
        return Unit.INSTANCE;
    }

    /** A touch asks for the focus; it is not consumed. */
    public static boolean handleTouch(TextInputView view, View touched, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) view.requestFocus();
        return false;
    }
}
