package com.urbanairship.iam.view;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;
import com.urbanairship.iam.info.InAppMessageButtonInfo;

/**
 * Stand-in for com.urbanairship.iam.view.InAppButtonLayout of the Airship push SDK, which no
 * registry here serves: the row of an in-app message's buttons.
 */
public class InAppButtonLayout extends android.widget.LinearLayout {
    public Function1 onButtonClick;

    public InAppButtonLayout(Context context) {
        super(context);
    }

    /** A tap on a button: hands its info to the layout's listener. */
    public static void a(InAppButtonLayout layout, InAppMessageButtonInfo button, View view) {
        if (layout.onButtonClick != null) layout.onButtonClick.invoke(button);
    }
}
