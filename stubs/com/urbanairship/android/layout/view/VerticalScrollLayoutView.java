package com.urbanairship.android.layout.view;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for com.urbanairship.android.layout.view.VerticalScrollLayoutView of the Airship push
 * SDK, which no registry here serves: a vertical scroll layout; its content is padded by the
 * vertical insets.
 */
public final class VerticalScrollLayoutView {
    public static WindowInsetsCompat applyInsets(View target, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        target.setPadding(target.getPaddingLeft(), bars.top, target.getPaddingRight(), bars.bottom);
        return insets;
    }
}
