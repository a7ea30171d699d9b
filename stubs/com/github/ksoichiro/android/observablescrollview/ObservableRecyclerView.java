/*
 * Stand-in for com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView of
 * android-observablescrollview 1.6.0. The served AAR builds it on the old support library's
 * RecyclerView (android.support.v7.widget), which this AndroidX build has no class for; this one is
 * an androidx RecyclerView that reports its vertical scrolling to the library's callbacks. The
 * AAR's other classes are used as served.
 */
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ObservableRecyclerView extends RecyclerView implements Scrollable {

    private ObservableScrollViewCallbacks callbacks;
    private ViewGroup touchInterceptionViewGroup;
    private int scrollY;
    private int previousScrollY;
    private boolean dragging;
    private boolean firstScroll;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        previousScrollY = scrollY;
        scrollY = computeVerticalScrollOffset();
        if (callbacks != null) {
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
        }
        firstScroll = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callbacks != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = true;
                    firstScroll = true;
                    callbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    callbacks.onUpOrCancelMotionEvent(scrollState());
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * UP while the content moves up (scrolling down the list), DOWN the other way, STOP when still.
     */
    private ScrollState scrollState() {
        if (scrollY > previousScrollY) {
            return ScrollState.UP;
        } else if (scrollY < previousScrollY) {
            return ScrollState.DOWN;
        }
        return ScrollState.STOP;
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks = listener;
    }

    @Override
    public void scrollVerticallyTo(int y) {
        scrollBy(0, y - scrollY);
    }

    @Override
    public int getCurrentScrollY() {
        return scrollY;
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        touchInterceptionViewGroup = viewGroup;
    }
}
