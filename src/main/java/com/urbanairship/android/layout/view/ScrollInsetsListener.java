/*
 * Forwards window insets to a scroll layout's static applyInsets handler: the horizontal one in
 * mode 0 and the vertical one in any other mode.
 */
package com.urbanairship.android.layout.view;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ScrollInsetsListener implements OnApplyWindowInsetsListener {
    public final View targetView;
    // Selects which scroll layout handles the insets.
    public final int mode;

    public ScrollInsetsListener(View view, int i) {
        this.mode = i;
        this.targetView = view;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = this.mode;
        View view2 = this.targetView;
        switch (i) {
            case 0:
                return HorizontalScrollLayoutView.applyInsets(view2, view, insets);
            default:
                return VerticalScrollLayoutView.applyInsets(view2, view, insets);
        }
    }
}
