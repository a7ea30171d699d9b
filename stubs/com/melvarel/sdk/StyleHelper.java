package com.melvarel.sdk;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Reads one attribute of a style.
 */
class StyleHelper {
    int getDimension(Context context, int attr, int styleRes, int defaultValue) {
        TypedArray values = context.obtainStyledAttributes(styleRes, new int[]{attr});
        try {
            return values.getDimensionPixelSize(0, defaultValue);
        } finally {
            values.recycle();
        }
    }

    int getLayoutDimension(Context context, int attr, int styleRes, int defaultValue) {
        TypedArray values = context.obtainStyledAttributes(styleRes, new int[]{attr});
        try {
            return values.getLayoutDimension(0, defaultValue);
        } finally {
            values.recycle();
        }
    }
}
