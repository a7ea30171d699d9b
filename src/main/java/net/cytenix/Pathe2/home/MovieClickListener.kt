/*
 * A click listener that opens the detail screen for one watched movie, using the clicked view's
 * context.
 */
package net.cytenix.Pathe2.home

import android.view.View
import net.cytenix.Pathe2.data.entity.WatchedMovie
import net.cytenix.Pathe2.detail.DetailActivity

class MovieClickListener(private val movie: WatchedMovie) : View.OnClickListener {

    override fun onClick(view: View) {
        DetailActivity.startWatchedMovie(view.context, movie)
    }
}
