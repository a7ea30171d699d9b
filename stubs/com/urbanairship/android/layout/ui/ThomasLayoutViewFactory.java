package com.urbanairship.android.layout.ui;

import com.urbanairship.android.layout.display.DisplayArgs;

/**
 * Stand-in for com.urbanairship.android.layout.ui.ThomasLayoutViewFactory of the Airship push SDK,
 * which no registry here serves: the layout view factory; only its log messages.
 */
public final class ThomasLayoutViewFactory {
    public static Object displayArgsMessage(DisplayArgs args) { return "Displaying layout " + args.name; }
    public static Object modelMessage() { return "Layout model created"; }
    public static Object viewMessage() { return "Layout view created"; }
}
