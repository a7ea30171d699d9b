/*
 * ExpandableListView that measures itself to the full height of all its rows, so it never has
 * content left to scroll.
 */
package net.cytenix.Pathe2.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightSpecs) {
        // Measure with the largest possible height so every row is laid out
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is written into the layout params, so the view must already have
        // them, which means it is attached to a parent.
        getLayoutParams().height = getMeasuredHeight();
    }
}
