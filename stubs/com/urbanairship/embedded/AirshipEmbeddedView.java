package com.urbanairship.embedded;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for com.urbanairship.embedded.AirshipEmbeddedView of the Airship push SDK, which no
 * registry here serves: a view that shows embedded content for its id.
 */
public class AirshipEmbeddedView extends FrameLayout {
    public final String embeddedId;

    public AirshipEmbeddedView(Context context, String embeddedId) {
        super(context);
        this.embeddedId = embeddedId;
    }

    public static Object a(AirshipEmbeddedView view) { return "Embedded view " + view.embeddedId + " attached"; }
    public static Object b(AirshipEmbeddedView view) { return "Embedded view " + view.embeddedId + " detached"; }
    public static Object d(AirshipEmbeddedView view) { return "Embedded view " + view.embeddedId + " shown"; }
    public static Object f(AirshipEmbeddedView view) { return "Embedded view " + view.embeddedId + " dismissed"; }
    public static Object g(AirshipEmbeddedView view) { return "Embedded view " + view.embeddedId + " empty"; }
    public static Object displayMessage() { return "Displaying embedded content"; }
}
