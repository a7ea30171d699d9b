/*
 * Routes clicks from FilmsFragment views to the fragment's static handlers, one handler per kind
 * code, passing the clicked view along. The six kinds cover the list, search, account, home and
 * the two no-geolocation buttons.
 */
package com.galvitia.cgp.ui.fragment;

import android.view.View;

public final class FilmsFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final FilmsFragment target;

    public FilmsFragmentClickListener(FilmsFragment filmsFragment, int i) {
        this.kind = i;
        this.target = filmsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FilmsFragment filmsFragment = this.target;
        switch (i) {
            case 0:
                FilmsFragment.onMalistButtonClick(filmsFragment, view);
                return;
            case 1:
                FilmsFragment.onSearchButtonClick(filmsFragment, view);
                return;
            case 2:
                FilmsFragment.onAccountButtonClick(filmsFragment, view);
                return;
            case 3:
                FilmsFragment.onPatheHomeButtonClick(filmsFragment, view);
                return;
            case 4:
                // Kinds 4 and 5 serve the two no-geolocation actions. Any value above 5, or any
                // negative value, also reaches the search handler below.
                FilmsFragment.onNoGeolocEnableClick(filmsFragment, view);
                return;
            default:
                FilmsFragment.onNoGeolocSearchClick(filmsFragment, view);
                return;
        }
    }
}
