/*
 * Resolves a view's load dimensions and holds what h_2 needs to deliver them: the view, the
 * waiting callbacks and the pre-draw listener. Method a computes one dimension from layout params,
 * measured size and padding, and returns 0 while the size is unknown; h_2 calls it for width and
 * height and fires the callbacks once both are usable.
 */
package com.bumptech.glide.request.target;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Determines the load dimensions of a view from its layout parameters, size and padding.
 */
public final class i_2 {

    /**
     * The larger screen side, computed once, shared by every instance and never reset.
     */
    public static Integer e;
    public final ArrayList b = new ArrayList<>();
    public h_2 d;
    public boolean c;
    public final View a;

    /**
     * Example with padding 20: a param of 300 gives 280; MATCH_PARENT (-1) falls through to a view
     * size of 500, giving 480; WRAP_CONTENT (-2) with a view size of 0 and no pending layout gives
     * the screen's larger side.
     */
    public final int a(int viewSize, int paramSize, int padding) {
        int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        // When c is set and a layout pass is pending, the current view size may be stale, so 0
        // defers the answer to a later pre-draw.
        if (this.c && a.isLayoutRequested()) {
            return 0;
        }
        int adjustedViewSize = viewSize - padding;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        if (!a.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (Log.isLoggable("ViewTarget", Log.INFO)) {
                Log.i(
                        "ViewTarget",
                        "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of"
                                + " this device's screen dimensions. If you want to load the original image and are ok"
                                + " with the corresponding memory cost and OOMs (depending on the input size), use"
                                + " override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set"
                                + " layout_width and layout_height to fixed dimension, or use .override() with fixed"
                                + " dimensions.");
            }
            Context context = a.getContext();
            // Cache the larger of the screen's dimensions
            if (e == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                d7.f_2.c(windowManager, "Argument must not be null");
                Display d = windowManager.getDefaultDisplay();
                Point displayDimensions = new Point();
                d.getSize(displayDimensions);
                e = Math.max(displayDimensions.x, displayDimensions.y);
            }
            return e;
        }
        return 0;
    }

    public i_2(View view) {
        this.a = view;
    }

}
