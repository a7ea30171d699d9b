/*
 * Key listener that carries a target plus a bound View. It forwards each key event to a static
 * handler picked by listenerType, passing both the bound view and the view that received the
 * event.
 */
package io.didomi.sdk;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TvKeyListener implements View.OnKeyListener {
    public final int listenerType;

    public TvKeyListener(TvPurposeListAdapter adapter, View view, int listenerType) {
        this.listenerType = listenerType;
        this.target = adapter;
        this.view = view;
    }

    /**
     * This form fixes listenerType at 2, which lands in the default branch of onKey and scrolls
     * the RecyclerView through LegalTypeFragment.
     */
    public TvKeyListener(RecyclerView recyclerView, View view) {
        this.listenerType = 2;
        this.view = view;
        this.target = recyclerView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int listenerType = this.listenerType;
        View boundView = this.view;
        Object target = this.target;
        // Types 0 and 1 need a TvPurposeListAdapter target. Every other value, including the 2 set
        // by the RecyclerView constructor, casts the target to RecyclerView. So an adapter-built
        // listener with a type other than 0 or 1 fails that cast.
        switch (listenerType) {
            case 0:
                return TvPurposeListAdapter.onViewKeyBridge((TvPurposeListAdapter) target, boundView, view, keyCode, keyEvent);
            case 1:
                return TvPurposeListAdapter.handleKeyBridge((TvPurposeListAdapter) target, boundView, view, keyCode, keyEvent);
            default:
                return LegalTypeFragment.scrollOnKeyBridge(boundView, (RecyclerView) target, view, keyCode, keyEvent);
        }
    }

    public final Object target;
    public final View view;
}
