package com.urbanairship.iam.adapter.modal;

import android.app.Activity;
import android.view.View;
import com.urbanairship.iam.content.Modal;

/**
 * Stand-in for com.urbanairship.iam.adapter.modal.ModalActivity of the Airship push SDK, which no
 * registry here serves: the modal in-app message screen.
 */
public class ModalActivity extends Activity {
    public String tappedButtonId;

    /** A tap on the dismiss view: the message closes as if its first button was tapped. */
    public static void I(ModalActivity activity, Modal content, View view) {
        activity.tappedButtonId = content.buttons.isEmpty() ? null : content.buttons.get(0).identifier;
        activity.finish();
    }
}
