/*
 * Returns the SDK component when Didomi is ready; otherwise dismisses this dialog and returns
 * null.
 */
package io.didomi.sdk

import androidx.fragment.app.DialogFragment

internal fun DialogFragment.getComponentOrDismiss(): SdkComponent? {
    return with(Didomi.getInstance()) {
        if (isReady) {
            component
        } else {
            dismiss()
            null
        }
    }
}
