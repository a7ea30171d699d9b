package net.cytenix.Pathe2.voucher

import android.view.View
import f.i.n.d0
import f.i.n.r
import net.cytenix.Pathe2.R

/**
 * Sets the view's bottom padding to the inset value plus a fixed dimension, e.g. 48 + 16 = 64 px.
 */
internal class WindowInsetsListener(private val view: View) : r {
    override fun a(v: View, insets: d0): d0 {
        val bottomInset = insets.a()
        val fakeBottomInset =
            view.resources.getDimensionPixelSize(R.dimen.voucher_management_padding)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            bottomInset + fakeBottomInset
        )
        return insets
    }
}
