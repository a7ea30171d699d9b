/*
 * Forwards an empty-state click to one of the FilmDetailPagerAdapter's callbacks. Type 0 runs
 * secondFragmentCallback and then rebinds every page. Any other type runs firstFragmentCallback
 * without rebinding.
 */
package app.ui.adapter;

import android.view.View;

public final class FilmEmptyStateClickListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs.
    public final int type;
    public final FilmDetailPagerAdapter adapter;

    public FilmEmptyStateClickListener(FilmDetailPagerAdapter filterAdapter, int type) {
        this.type = type;
        this.adapter = filterAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilmDetailPagerAdapter filterAdapter = this.adapter;
                filterAdapter.secondFragmentCallback.invoke();
                // The refresh comes after the callback, so pages rebind against whatever state it
                // changed.
                filterAdapter.notifyDataSetChanged();
                break;
            default:
                this.adapter.firstFragmentCallback.invoke();
                break;
        }
    }
}
