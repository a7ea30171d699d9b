package com.urbanairship.android.layout.view;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for com.urbanairship.android.layout.view.HorizontalScrollLayoutView of the Airship push
 * SDK, which no registry here serves: a horizontal scroll layout; its content is padded by the
 * horizontal insets.
 */
public final class HorizontalScrollLayoutView {
    public static WindowInsetsCompat applyInsets(View target, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        target.setPadding(bars.left, target.getPaddingTop(), bars.right, target.getPaddingBottom());
        return insets;
    }
}
