/*
 * Shows quick search results as typed Content sections in a white list, with a progress wheel that
 * SearchLoaderEvent toggles. showSearchResults rebuilds the list from scratch: a result-count
 * section always comes first, then one section for each category that is non-null and non-empty,
 * in a fixed order, followed by an adapter refresh. The list's bottom padding follows the window
 * insets so the results clear the system bar.
 */
package net.cytenix.Pathe2.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import butterknife.BindView
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.QuickSearchResults
import net.cytenix.Pathe2.detail.DetailLayoutMode
import net.cytenix.Pathe2.events.SearchLoaderEvent
import net.cytenix.Pathe2.images.AnalyticsTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFragment : ContentFragment() {

    /**
     * Shown or hidden by onSearchLoaderEvent, and always hidden at the end of showSearchResults.
     */
    @BindView(R.id.loadProgressWheel) lateinit var loadProgressWheel: View

    override fun onAttach(context: Context) {
        super.onAttach(context)

        BiosApplication.fromContext(context).biosComponent.inject(this)

        // Tracked on attach, so the Search screen is counted once per attach.
        analyticsTracker.trackScreen(AnalyticsTracker.AnalyticsScreen.Search, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_content_with_loader, container, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLoaderEvent(event: SearchLoaderEvent) {
        // MAIN thread mode makes this visibility change run on the UI thread whatever thread
        // posted the event.
        loadProgressWheel.visibility = if (event.isLoading) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, it ->
            it.systemWindowInsetBottom.let { insetBottom ->
                _rvSectionView?.apply {
                    // Only the bottom padding changes, set to the bottom inset; the insets are
                    // returned unconsumed so children still receive them.
                    _rvSectionView?.setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            insetBottom
                    )
                }
            }

            return@setOnApplyWindowInsetsListener it
        }

        _rvSectionView?.setBackgroundColor(Color.WHITE)
        adapter.setLayoutMode(DetailLayoutMode.NONE)
        // Requests a dispatch so the padding is applied even if insets were already delivered.
        ViewCompat.requestApplyInsets(view)
    }

    fun showSearchResults(searchResults: QuickSearchResults) {
        // Clearing first means each call replaces the previous results instead of adding to them.
        clearContents()
        putContent(Content(Content.Type.SEARCH_RESULTS_NUMBER, searchResults))
        // Example: two now-playing hits, an empty cast list and a null faq give the count section
        // followed by SEARCH_NOW_PLAYING only.
        searchResults.nowPlaying?.let {
            if (it.isNotEmpty()) {
                putContent(Content(Content.Type.SEARCH_NOW_PLAYING, searchResults.nowPlaying))
            }
        }
        searchResults.comingSoon?.let {
            if (it.isNotEmpty()) {
                putContent(Content(Content.Type.SEARCH_COMING_SOON, searchResults.comingSoon))
            }
        }
        searchResults.cast?.let {
            if (it.isNotEmpty()) {
                putContent(Content(Content.Type.SEARCH_CAST, searchResults.cast))
            }
        }
        searchResults.faq?.let {
            if (it.isNotEmpty()) {
                putContent(Content(Content.Type.SEARCH_FAQ, searchResults.faq))
            }
        }
        searchResults.vod?.let {
            if (it.isNotEmpty()) {
                putContent(Content(Content.Type.SEARCH_VOD, searchResults.vod))
            }
        }
        searchResults.articles?.let {
            if (it.isNotEmpty()) {
                putContent(Content(Content.Type.SEARCH_ARTICLES, searchResults.articles))
            }
        }
        searchResults.specials?.let {
            if (it.isNotEmpty()) {
                putContent(Content(Content.Type.SEARCH_SPECIALS, searchResults.specials))
            }
        }
        searchResults.cinemas?.let {
            if (it.isNotEmpty()) {
                putContent(Content(Content.Type.SEARCH_CINEMAS, searchResults.cinemas))
            }
        }
        refreshAdapter()
        // Posted through the activity so the wheel is hidden on the UI thread; when the fragment
        // has no activity the wheel is left as it is.
        activity?.runOnUiThread {
            loadProgressWheel.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments; results arrive later through showSearchResults.
         */
        fun create(): SearchFragment {
            return SearchFragment()
        }
    }
}
