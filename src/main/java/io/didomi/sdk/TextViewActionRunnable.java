/*
 * Runs a static focusAndAnnounce helper on the stored TextView, choosing the screen by classId.
 * The value 0 selects DeviceStorageDisclosureFragment, and any other value selects
 * UserInfoFragment.
 */
package io.didomi.sdk;

import android.widget.TextView;

public final class TextViewActionRunnable implements Runnable {
    // Selects which screen's action is run on the text view
    public final int classId;
    public final TextView textView;

    public TextViewActionRunnable(TextView textView, int i) {
        this.classId = i;
        this.textView = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                DeviceStorageDisclosureFragment.focusAndAnnounce(this.textView);
                return;
            default:
                // The default branch covers 1 and every other value except 0.
                UserInfoFragment.focusAndAnnounce(this.textView);
                return;
        }
    }
}
