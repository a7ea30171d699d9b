/*
 * Shows a list of results handed in through setItemList, titled with the item count and the search
 * text from the arguments. onViewCreated picks the title and the adapter by section type: films
 * get a film list adapter fed only the Show items, and the other sections get a mixed adapter.
 * Taps come back through searchListener, which opens a film, cinema or news item in a dialog on
 * the parent fragment manager.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.CinemaSearchItem
import app.ui.adapter.FilmListAdapter
import app.ui.adapter.MixedSearchAdapter
import app.ui.listener.SearchItemListener
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.databinding.FragmentSearchResultMoreBinding
import com.galvitia.cgp.viewmodel.ExplorerViewModel
import androidx.lifecycle.ViewModelProvider
import net.cytenix.Pathe2.R

/**
 * Every result of one section of a search ("more" of the explorer's search): [type] 0 films,
 * 1 cinemas, 2 offers, 3 news. A result opens as it does in the search list.
 */
class SearchResultMoreDialogFragment :
    BaseDialogFragment<FragmentSearchResultMoreBinding>(FragmentSearchResultMoreBinding::inflate) {

    private val mViewModel: ExplorerViewModel by lazy { ViewModelProvider(this, factory)[ExplorerViewModel::class.java] }

    /**
     * Not kept in the arguments, so it must be set before the view is created; after the fragment
     * is recreated it starts empty and the title shows a count of 0.
     */
    private var itemList: ArrayList<Any> = ArrayList()

    /**
     * Keeps the caller's list itself, not a copy; the mixed adapters are given that same list.
     */
    fun setItemList(items: ArrayList<Any>) {
        itemList = items
    }

    private val searchListener = object : SearchItemListener {
        // Only Show, Cinema and News items open something; an item of any other type is ignored. A
        // news item with no URL does nothing, and a missing news title becomes an empty string.
        override fun selectSearchItemExplorer(searchItem: Any) {
            when (searchItem) {
                is Show -> FilmDetailBottomSheetDialogFragment.newInstance(searchItem.id)
                    .show(parentFragmentManager, FilmDetailFragment.TAG_FILM_DETAIL_FRAGMENT)
                is Cinema -> {
                    // A cinema opened from here is saved to the search history before its sheet
                    // opens.
                    mViewModel.saveCinemaHistory(searchItem)
                    CinemaDetailBottomSheetDialogFragment.newInstance(searchItem.id)
                        .show(parentFragmentManager, "cinemaDetail")
                }
                is News -> searchItem.url?.let { url ->
                    WebViewFragment.newInstance(url, false, searchItem.title ?: "")
                        .show(parentFragmentManager, WebViewFragment.TAG)
                }
            }
        }

        // Suggestions, further "more" sections and cinema comparison do nothing on this screen.
        override fun selectSuggestion(suggestionType: Int, suggestionTitle: String, suggestionSubtitle: String, placeId: String?) {}

        override fun openMore(type: Int) {}

        override fun listCompareCinemas(listCinema: List<CinemaSearchItem>) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance. Any type other
        // than 0, 1 or 2 gets the news title and the mixed adapter built with the view model.
        val type = requireArguments().getInt(PARAM_TYPE)
        val titleRes = when (type) {
            0 -> R.string.title_film_search_section
            1 -> R.string.title_cinema_search_section
            2 -> R.string.title_offer_search_section
            else -> R.string.title_news_search_section
        }
        // The title string takes the item count as text; for example, 12 items fill its argument
        // with "12".
        binding.titleTextSearchResultMore.text = getString(titleRes, itemList.size.toString())
        binding.desTextSearchResultMore.text = arguments?.getString(PARAM_SEARCH_TEXT)
        binding.backImageView.setOnClickListener { dismiss() }
        binding.searchResultRecyclerView.layoutManager = LinearLayoutManager(currentContext)
        binding.searchResultRecyclerView.adapter = when (type) {
            // Films use their own adapter over a new list of only the Show items. Type 1 uses the
            // mixed adapter's other constructor, and every other type shares the constructor that
            // takes the view model.
            0 -> FilmListAdapter(searchListener, currentContext, mViewModel, ArrayList(itemList.filterIsInstance<Show>()))
            1 -> MixedSearchAdapter(currentContext, itemList, searchListener)
            else -> MixedSearchAdapter(searchListener, currentContext, mViewModel, itemList)
        }
    }

    companion object {
        private const val PARAM_TYPE = "param-search-type"
        private const val PARAM_SEARCH_TEXT = "param-search-text"

        fun newInstance(type: Int, searchText: String?): SearchResultMoreDialogFragment =
            SearchResultMoreDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_TYPE, type)
                    putString(PARAM_SEARCH_TEXT, searchText)
                }
            }
    }
}
