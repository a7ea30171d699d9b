package com.urbanairship.iam.adapter.fullscreen;

import android.app.Activity;
import android.view.View;
import com.urbanairship.iam.content.Fullscreen;

/**
 * Stand-in for com.urbanairship.iam.adapter.fullscreen.FullscreenActivity of the Airship push SDK,
 * which no registry here serves: the full-screen in-app message screen.
 */
public class FullscreenActivity extends Activity {
    public String tappedButtonId;

    /** A tap on the dismiss view: the message closes as if its first button was tapped. */
    public static void I(FullscreenActivity activity, Fullscreen content, View view) {
        activity.tappedButtonId = content.buttons.isEmpty() ? null : content.buttons.get(0).identifier;
        activity.finish();
    }
}
