package com.urbanairship.android.layout.util;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for com.urbanairship.android.layout.util.LayoutUtils of the Airship push SDK, which no
 * registry here serves: resource and position helpers of the layouts.
 */
public final class LayoutUtils {
    public static Object resolveColor(int id, Context context) { return ContextCompat.getColor(context, id); }
    public static Object resolveDimension(int id, Context context) { return context.getResources().getDimension(id); }
    public static Object resolveDrawable(int id, Context context) { return ContextCompat.getDrawable(context, id); }
    public static Object resolveString(int id, Context context) { return context.getString(id); }
    public static Object resolveSize(int id, Context context) { return context.getResources().getDimensionPixelSize(id); }

    /** The x of a child {@code width} wide centred in the frame. */
    public static float horizontalPosition(FrameLayout frame, int width) {
        return (frame.getWidth() - width) / 2f;
    }

    /** The y of a child {@code height} high centred in the frame. */
    public static float verticalPosition(FrameLayout frame, int height) {
        return (frame.getHeight() - height) / 2f;
    }
}
