package com.urbanairship.android.layout.widget;

import android.content.Context;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.urbanairship.android.layout.widget.CheckableView of the Airship push SDK, which
 * no registry here serves: a checkbox or switch of a layout.
 */
public class CheckableView extends FrameLayout {
    private Function1 checkedListener;

    public CheckableView(Context context) {
        super(context);
    }

    public void setCheckedListener(Function1 listener) { checkedListener = listener; }
    public Function1 getCheckedListener() { return checkedListener; }
}
