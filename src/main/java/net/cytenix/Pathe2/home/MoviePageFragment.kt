/*
 * Shows the movies page as one row per page section, using the layout mode passed to newInstance.
 */
package net.cytenix.Pathe2.home

import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.MoviesPage
import net.cytenix.Pathe2.detail.DetailLayoutMode
import timber.log.Timber

/**
 * The movies page: a row of movies for each of its sections.
 */
class MoviePageFragment : ContentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key falls back to SINGLE. A stored name that matches no
        // DetailLayoutMode would make valueOf throw, but newInstance stores a real enum name.
        val layoutMode = arguments?.getString(ARG_LAYOUT_MODE)?.let { DetailLayoutMode.valueOf(it) }
            ?: DetailLayoutMode.SINGLE
        adapter.setLayoutMode(layoutMode)

        // Each page item becomes one Content typed by its own sectionType, so the adapter picks
        // that row's component from the section type. Rows are appended to the fragment's existing
        // contents; on error, only a log line is written.
        disposables += _movieService.getMoviesPage().subscribeBy(
            onError = { Timber.e(it, "The movies page could not be fetched") },
            onSuccess = { page: MoviesPage ->
                addContents(page.items.map { Content<Any>(it.sectionType, it) })
                refreshAdapter()
            }
        )
    }

    companion object {
        private const val ARG_LAYOUT_MODE = "layoutMode"

        @JvmStatic
        fun newInstance(layoutMode: DetailLayoutMode): MoviePageFragment = MoviePageFragment().apply {
            // The mode is stored by name so that onViewCreated can turn it back into the enum with
            // valueOf.
            arguments = Bundle().apply { putString(ARG_LAYOUT_MODE, layoutMode.name) }
        }
    }
}
