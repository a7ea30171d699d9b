/*
 * Opens the detail screen listing now-playing and coming-soon content filtered to the "IMAX"
 * version, with the toolbar title taken from a string resource.
 */
package net.cytenix.Pathe2.home.components

import android.view.View

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.detail.DetailActivity

internal object ImaxClickListener : View.OnClickListener {

    /**
     * A null view throws at the !! below.
     */
    override fun onClick(view: View?) {
        DetailActivity.startContentTypes(
                view!!.context,
                listOf(Content.Type.NOW_PLAYING, Content.Type.COMING_SOON), hashMapOf("version" to "IMAX"),
                view.context.getString(R.string.toolbar_title_imax)
        )
    }
}
