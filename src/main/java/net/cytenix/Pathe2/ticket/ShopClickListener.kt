/*
 * Opens the rewards shop deep link from the clicked view's context.
 */
package net.cytenix.Pathe2.ticket

import android.view.View
import net.cytenix.Pathe2.util.LinkOpener

internal object ShopClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LinkOpener.openLink(v.context, "com.example.rewards://shop")
    }
}
