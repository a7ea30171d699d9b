/*
 * Shares one click-listener class across twenty-seven fragment and dialog types. The kind code
 * chooses both which class the stored m0_2 is cast to and which of that class's static handlers
 * receives the clicked view. Most cases forward to onViewClicked, and the rest go to close,
 * dismiss, back or licence handlers. Adding a screen means adding a case whose cast matches the
 * object passed in.
 */
package com.galvitia.cgp.ui.fragment;

import android.view.View;

import androidx.fragment.app.m0_2;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Declared as m0_2 so that every case can share one field; each case downcasts it, and pairing
     * a kind with the wrong class throws ClassCastException only when the view is clicked.
     */
    public final m0_2 target;

    public FragmentClickListener(m0_2 fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        m0_2 fragment = this.target;
        // The kind must match the target's class. For example, kind 12 casts to EcardsFragment, so
        // a WebViewFragment built with 12 fails on click, while the same object with 26 reaches
        // WebViewFragment.dismissDialog.
        switch (i) {
            case 0:
                // Kinds 0, 3 and 12 close their screen directly through a dismiss handler, while
                // the onViewClicked cases receive the view and decide for themselves.
                ALaUneSlidesFragment.dismissOnClose((ALaUneSlidesFragment) fragment, view);
                return;
            case 1:
                AboutFragment.openLicenses((AboutFragment) fragment, view);
                return;
            case 2:
                BSCalendarPickerFragment.onViewClicked((BSCalendarPickerFragment) fragment, view);
                return;
            case 3:
                BSCommandFastFoodFragment.dismissOnClose((BSCommandFastFoodFragment) fragment, view);
                return;
            case 4:
                BottomSheetHotFragment.onViewClicked((BottomSheetHotFragment) fragment, view);
                return;
            case 5:
                BottomSheetServiceDetailFragment.onViewClicked((BottomSheetServiceDetailFragment) fragment, view);
                return;
            case 6:
                BottomSheetTermsCardFragment.onViewClicked((BottomSheetTermsCardFragment) fragment, view);
                return;
            case 7:
                CalendarPickerFragment.onViewClicked((CalendarPickerFragment) fragment, view);
                return;
            case 8:
                CinemaDetailBottomSheetDialogFragment.onCloseClick((CinemaDetailBottomSheetDialogFragment) fragment, view);
                return;
            case 9:
                CinemaInfoFragment.onCloseClick((CinemaInfoFragment) fragment, view);
                return;
            case 10:
                CinepassAllTariffsFragment.onViewClicked((CinepassAllTariffsFragment) fragment, view);
                return;
            case 11:
                CustomDialogFragment.onViewClicked((CustomDialogFragment) fragment, view);
                return;
            case 12:
                EcardsFragment.dismissOnClick((EcardsFragment) fragment, view);
                return;
            case 13:
                FastFoodAlertDialogFragment.onViewClicked((FastFoodAlertDialogFragment) fragment, view);
                return;
            case 14:
                FilmDetailBottomSheetDialogFragment.onViewClicked((FilmDetailBottomSheetDialogFragment) fragment, view);
                return;
            case 15:
                FilmMoreInfosFragment.onViewClicked((FilmMoreInfosFragment) fragment, view);
                return;
            case 16:
                GridFilterDialogFragment.onViewClicked((GridFilterDialogFragment) fragment, view);
                return;
            case 17:
                MapModalFragment.onViewClicked((MapModalFragment) fragment, view);
                return;
            case 18:
                MultiReleasedAtDialog.onViewClicked((MultiReleasedAtDialog) fragment, view);
                return;
            case 19:
                NotificationFragment.onViewClicked((NotificationFragment) fragment, view);
                return;
            case 20:
                PosterDialogFragment.onViewClicked((PosterDialogFragment) fragment, view);
                return;
            case 21:
                SearchResultMoreFragment.onViewClicked((SearchResultMoreFragment) fragment, view);
                return;
            case 22:
                // SettingsFragmentCommon is the only type whose handler here is a back action
                // rather than a close or view click.
                SettingsFragmentCommon.onBackClicked((SettingsFragmentCommon) fragment, view);
                return;
            case 23:
                TechnoDetailBottomSheetDialogFragment.onCloseClick((TechnoDetailBottomSheetDialogFragment) fragment, view);
                return;
            case 24:
                TechnoInfoFragment.onViewClicked((TechnoInfoFragment) fragment, view);
                return;
            case 25:
                TunnelBuyTicketFragment.onViewClicked((TunnelBuyTicketFragment) fragment, view);
                return;
            // Kind 26, every larger value and any negative value end here, which makes
            // WebViewFragment the catch-all target.
            default:
                WebViewFragment.dismissDialog((WebViewFragment) fragment, view);
                return;
        }
    }
}
