/*
 * Adapts a DeviceStorageDisclosureDetailFragment to View.OnClickListener by forwarding each click,
 * with the clicked view, to one of two static fragment methods. The fixed index chooses the
 * method, so one class serves two click targets.
 */
package io.didomi.sdk;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction: 0 routes to dispatchPreviousClick, and every other value, negatives
     * included, routes to dispatchNextClick.
     */
    public final int index;
    public final DeviceStorageDisclosureDetailFragment owner;

    public ClickHandler(DeviceStorageDisclosureDetailFragment deviceStorageDisclosureDetailFragment, int i) {
        this.index = i;
        this.owner = deviceStorageDisclosureDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        DeviceStorageDisclosureDetailFragment deviceStorageDisclosureDetailFragment = this.owner;
        switch (i) {
            case 0:
                DeviceStorageDisclosureDetailFragment.dispatchPreviousClick(deviceStorageDisclosureDetailFragment, view);
                return;
            default:
                DeviceStorageDisclosureDetailFragment.dispatchNextClick(deviceStorageDisclosureDetailFragment, view);
                return;
        }
    }
}
