/*
 * Serves as a ViewSwitcher.ViewFactory for two fragment types. A fixed index chooses which static
 * method builds each new view.
 */
package io.didomi.sdk;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

public final class SwitchingViewFactory implements ViewSwitcher.ViewFactory {
    /**
     * 0 treats owner as a DeviceStorageDisclosureDetailFragment, and any other value treats it as
     * ConsentActions. A mismatch throws ClassCastException on the first makeView call.
     */
    public final int index;
    public final Fragment owner;

    public SwitchingViewFactory(Fragment fragment, int i) {
        this.index = i;
        this.owner = fragment;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        int i = this.index;
        Fragment fragment = this.owner;
        switch (i) {
            case 0:
                return DeviceStorageDisclosureDetailFragment.dispatchCreateTextView((DeviceStorageDisclosureDetailFragment) fragment);
            default:
                return ConsentActions.dispatchMakeView((ConsentActions) fragment);
        }
    }
}
