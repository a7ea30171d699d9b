/*
 * Runs one of four static toggle-animation helpers on the stored DidomiToggle, chosen by classId
 * when run is called. The values 0, 1 and 2 select ToggleAnimator, PurposeItemViewHolder and
 * PurposeBulkActionViewHolder in turn. Any other value, including negative ones, falls through to
 * VendorViewHolder.
 */
package io.didomi.sdk;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class DidomiToggleActionRunnable implements Runnable {
    // Selects which holder's action is run on the toggle
    public final int classId;
    public final DidomiToggle toggle;

    public DidomiToggleActionRunnable(DidomiToggle didomiToggle, int i) {
        this.classId = i;
        this.toggle = didomiToggle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ToggleAnimator.enableAnimation(this.toggle);
                return;
            case 1:
                PurposeItemViewHolder.enableToggleAnimation(this.toggle);
                return;
            case 2:
                PurposeBulkActionViewHolder.enableToggleAnimation(this.toggle);
                return;
            default:
                // The default branch handles 3 and every other value outside 0 to 2.
                VendorViewHolder.enableToggleAnimationStatic(this.toggle);
                return;
        }
    }
}
