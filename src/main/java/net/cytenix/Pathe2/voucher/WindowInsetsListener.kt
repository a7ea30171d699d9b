/*
 * Pads the bottom of a view by the system window inset plus a fixed padding dimension, each time
 * insets are applied to it.
 */
package net.cytenix.Pathe2.voucher

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import net.cytenix.Pathe2.R

/**
 * Sets the view's bottom padding to the inset value plus a fixed dimension, e.g. 48 + 16 = 64 px.
 */
internal class WindowInsetsListener(private val view: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.systemWindowInsetBottom
        val fakeBottomInset =
            view.resources.getDimensionPixelSize(R.dimen.voucher_management_padding)
        // The bottom value replaces the old one rather than adding to it, so repeated inset passes
        // do not accumulate.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            bottomInset + fakeBottomInset
        )
        // The insets are returned unchanged.
        return insets
    }
}
