/*
 * Runs the explorer screen: a vertical list whose rows show news, technologies and shows by genre,
 * plus a search overlay with history and live results. onViewCreated builds mAdapter, starts the
 * view model fetches, subscribes to RxBus, wires the search views and sends a screen marking, in
 * that order. The RxBus handlers write into mAdapter, so they depend on it being assigned first.
 * Search and RxBus subscriptions are added to the view model's compositeDisposable.
 * searchBackCallback is enabled only while the search state is shown, so the back button closes
 * search before doing anything else.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl

import app.ui.adapter.CinemaSearchItem
import app.ui.adapter.ExplorerAdapter
import app.ui.adapter.SearchHistoryAdapter
import app.ui.adapter.SearchResultsAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.HistorySearch
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.data.model.events.OnGetNewsListEvent
import com.galvitia.cgp.data.model.events.OnGetShowsByGenreEvent
import com.galvitia.cgp.data.model.events.OnGetTechnologyListEvent
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.data.model.events.OnRefreshUserAccount
import com.galvitia.cgp.data.model.events.OnUserAccountFetched
import com.galvitia.cgp.databinding.FragmentExplorerBinding
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.AppLogger
import ui.slides.FeatureGate
import com.galvitia.cgp.viewmodel.ExplorerViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.Disposable
import app.ui.listener.GenreListener
import app.ui.listener.SearchItemListener
import logging.LogLevel
import logging.log

class ExplorerFragment : ConnectionBaseFragment<FragmentExplorerBinding>(FragmentExplorerBinding::inflate) {

    private lateinit var mAdapter: ExplorerAdapter
    /**
     * Created on first access, which is in onViewCreated, using the factory inherited from the
     * base fragment.
     */
    private val mViewModel: ExplorerViewModel by lazy {
        ViewModelProvider(this, factory)[ExplorerViewModel::class.java]
    }
    /**
     * Holds the last non-blank query and is passed to the "more results" dialog.
     */
    var searchText: String = ""
    private lateinit var historyAdapter: SearchHistoryAdapter
    /**
     * Assigned in onViewCreated after setupSearch. showSearchState and dismissSearch toggle it.
     */
    private lateinit var searchBackCallback: OnBackPressedCallback
    /**
     * Stays null until the first search succeeds. It keeps the latest full result list, even an
     * empty one, for goToMoreSearch to filter.
     */
    private var resultSearchList: List<Any>? = null
    private lateinit var resultAdapter: SearchResultsAdapter
    /**
     * The live search subscription, disposed whenever the text changes so that older requests
     * cannot overwrite newer results.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Passed to ExplorerAdapter and routes row clicks to news, genre and technology screens.
     */
    private val mOnClickExplorerListener = object : GenreListener {
        override fun onClickNews(url: String, title: String) {
            openNewsWebView(url, title)
        }

        override fun onClickGenre(genre: Tag) {
            openDialogFilmsByGenre(genre)
        }

        override fun onExperienceGenre(techno: Techno) {
            val dialogFragment = TechnoDetailBottomSheetDialogFragment.newInstance(techno.id)
            dialogFragment.show(parentFragmentManager, "technoDetail")
        }
    }

    /**
     * Shared by the results and history adapters, so a pick from either list goes through
     * chooseSearchItem.
     */
    private val searchListener = object : SearchItemListener {

        override fun selectSearchItemExplorer(searchItem: Any) {
            chooseSearchItem(searchItem)
        }

        override fun selectSuggestion(
            suggestionType: Int,
            suggestionTitle: String,
            suggestionSubtitle: String,
            placeId: String?
        ) {
            AppLogger.logger?.log(LogLevel.INFO, "selectSuggestion : $suggestionTitle")
        }

        override fun openMore(type: Int) {
            goToMoreSearch(type)
        }

        override fun listCompareCinemas(listCinema: List<CinemaSearchItem>) {
        }

    }

    /**
     * Closes search first, which clears the text, hides the overlay and hides the keyboard, then
     * sends a tracking event and dispatches on the runtime type. Only a Cinema pick is saved to
     * history here. A HistorySearch whose type is neither SHOW_TYPE (1) nor CINEMA_TYPE (2) does
     * nothing, as do item types not listed. A News item without a url does nothing, and a null
     * title becomes an empty string.
     */
    private fun chooseSearchItem(searchItem: Any) {
        dismissSearch()
        sendSearchTrackingEvent()
        when (searchItem) {
            is Cinema -> {
                mViewModel.saveCinemaHistory(searchItem)

                openCinemaDetailDialog(searchItem.id)

            }

            is Show -> {
                goToShow(searchItem.id)
            }

            is HistorySearch -> {
                when (searchItem.type) {
                    SHOW_TYPE -> goToShow(searchItem.id)
                    CINEMA_TYPE -> openCinemaDetailDialog(searchItem.id)
                }
            }

            is News -> {
                searchItem.url?.let { openNewsWebView(it, searchItem.title ?: "") }
            }
        }
    }

    /**
     * Filters the stored results by section index: 0 shows, 1 cinemas, 2 news typed
     * offer/master_template/gpxp, 3 news typed "news". For example, results [Show, Cinema,
     * News("news")] with type 3 give one News item and open the dialog. Nothing opens when no
     * results are stored or the filter is empty.
     */
    private fun goToMoreSearch(type: Int) {
        resultSearchList?.let {
            if (it.isNotEmpty()) {
                val resultList = when (type) {
                    0 -> {
                        it.filterIsInstance<Show>()
                    }

                    1 -> {
                        it.filterIsInstance<Cinema>()
                    }

                    2 -> {
                        it.filterIsInstance<News>()
                            .filter { news -> news.type == "offer" || news.type == "master_template" || news.type == "gpxp" }
                    }

                    3 -> {
                        it.filterIsInstance<News>().filter { news -> news.type == "news" }
                    }

                    else -> emptyList()
                }

                if (resultList.isNotEmpty()) {
                    // The filtered list is copied into a new ArrayList before it is handed to the
                    // dialog.
                    SearchResultMoreDialogFragment.newInstance(type, searchText).also { dialog ->
                        dialog.setItemList(ArrayList<Any>(resultList))
                    }.show(parentFragmentManager, TAG)
                }
            }
        }
    }

    private fun goToShow(showId: String) {
        // Show details open only when FeatureGate.isEnabled(2) is true. Otherwise show picks are
        // silent.
        if (FeatureGate.isEnabled(2)) {
            FilmDetailBottomSheetDialogFragment.newInstance(showId, true, false)
                .show(parentFragmentManager, FilmDetailBottomSheetDialogFragment.TAG)
        }
    }

    /**
     * Subscribes to eight streams, and OnGetLocationEvent is listened to twice so each location
     * event runs both handlers. Every subscription goes into the view model's compositeDisposable,
     * so it lives as long as that container.
     */
    private fun handleRxBus() {
        val compositeDisposable = mViewModel.compositeDisposable

        val newsListDisposable = RxBus.listen(OnGetNewsListEvent::class.java)
            .subscribe { onEvent -> onNewsListEvent(this, onEvent) }

        val technologyListDisposable = RxBus.listen(OnGetTechnologyListEvent::class.java)
            .subscribe { onEvent -> onTechnologyListEvent(this, onEvent) }

        val showsByGenreDisposable = RxBus.listen(OnGetShowsByGenreEvent::class.java)
            .subscribe { onEvent -> onShowsByGenreEvent(this, onEvent) }

        val locationStatusDisposable = RxBus.listen(OnGetLocationEvent::class.java)
            .subscribe { onEvent -> onLocationStatusEvent(this, onEvent) }

        val locationShowsDisposable = RxBus.listen(OnGetLocationEvent::class.java)
            .subscribe { onEvent -> onLocationShowsEvent(this, onEvent) }

        val userAccountFetchedDisposable = RxBus.listen(OnUserAccountFetched::class.java)
            .subscribe { onEvent -> onUserAccountFetchedEvent(this, onEvent) }

        val refreshAccountDisposable = RxBus.listen(OnRefreshUserAccount::class.java)
            .subscribe { onEvent -> onRefreshAccountEvent(this, onEvent) }

        val logoutDisposable = RxBus.listen(OnLogout::class.java)
            .subscribe { onEvent -> onLogoutEvent(this, onEvent) }

        compositeDisposable.addAll(
            newsListDisposable,
            technologyListDisposable,
            showsByGenreDisposable,
            locationStatusDisposable,
            locationShowsDisposable,
            userAccountFetchedDisposable,
            refreshAccountDisposable,
            logoutDisposable
        )
    }

    /**
     * Row indices used by these handlers: 0 is news, 1 technologies, 2 shows by genre. Only that
     * row is rebound.
     */
    private fun onNewsListEvent(fragment: ExplorerFragment, event: OnGetNewsListEvent) {
        fragment.mAdapter.newsList = event.newsList
        fragment.mAdapter.notifyItemChanged(0)
    }

    private fun onTechnologyListEvent(fragment: ExplorerFragment, event: OnGetTechnologyListEvent) {
        fragment.mAdapter.technologyList = event.technologyList
        fragment.mAdapter.notifyItemChanged(1)
    }

    private fun onShowsByGenreEvent(fragment: ExplorerFragment, event: OnGetShowsByGenreEvent) {
        fragment.mAdapter.updateShowsByGenre(event.mapShowsByGenre)
        fragment.mAdapter.notifyItemChanged(2)
    }

    /**
     * Row 2 is rebound only when the location status is true.
     */
    private fun onLocationStatusEvent(fragment: ExplorerFragment, event: OnGetLocationEvent) {
        if (event.locationStatus) {
            fragment.mAdapter.notifyItemChanged(2)
        }
    }

    /**
     * Runs on every location event whatever its status, refetching shows by genre in the current
     * language.
     */
    private fun onLocationShowsEvent(fragment: ExplorerFragment, event: OnGetLocationEvent) {
        fragment.mViewModel.getShowsByGenre(fragment.mViewModel.languageLogic.getCurrentLanguage())
    }

    /**
     * A null account only clears the adapter flag without notifying, so the rows show the change
     * on their next bind.
     */
    private fun onUserAccountFetchedEvent(
        fragment: ExplorerFragment,
        fetched: OnUserAccountFetched
    ) {
        if (fetched.userAccount != null) {
            fragment.refreshGenreWithConnectionState(true)
        } else {
            fragment.mAdapter.isUserConnected = false
        }
    }

    private fun onRefreshAccountEvent(
        fragment: ExplorerFragment,
        account: OnRefreshUserAccount
    ) {
        fragment.refreshGenreWithConnectionState(true)
    }

    private fun onLogoutEvent(fragment: ExplorerFragment, logout: OnLogout) {
        fragment.refreshGenreWithConnectionState(false)
    }

    /**
     * Every row is rebound because the adapter's connection flag is not tied to a single position.
     */
    private fun refreshGenreWithConnectionState(isUserConnected: Boolean) {
        mAdapter.isUserConnected = isUserConnected
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Casts to the concrete logic class to post the "actualites_screen" marking each time a news
     * web view opens.
     */
    private fun sendMarquageNews() {
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("actualites_screen")
    }

    /**
     * Fixed click-result tracking parameters, sent for every chosen search item before it is
     * handled.
     */
    private fun sendSearchTrackingEvent() {
        val params = MarquageParams(
            screen_name = "catalog::click_result",
            eventLabel = "click_result",
            eventAction = "click_result",
            medium = "search",
            source = "search"
        )
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
            params,
            currentContext,
            "click_result"
        )
    }

    /**
     * The history adapter receives the history list as it is now. It is refreshed later, whenever
     * the query turns blank.
     */
    private fun setupSearch(){
        // Init lists
        resultAdapter = SearchResultsAdapter(currentContext, searchListener, mViewModel)
        historyAdapter = SearchHistoryAdapter(
            currentContext,
            mViewModel.getHistoryList(),
            searchListener
        )
        binding.recyclerviewHistory.apply {
            layoutManager = LinearLayoutManager(currentContext)
            adapter = historyAdapter
        }

        binding.recyclerViewSearchResult.apply {
            layoutManager = LinearLayoutManager(currentContext)
            adapter = resultAdapter
        }

        val edittextSearch = binding.edittextSearch
        edittextSearch.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            setupSearchFocus(this, v, hasFocus)
        }
        // Tapping the search bar container focuses the field and opens the search state.
        binding.linearLayoutSearchExplorer.setOnClickListener { focusSearch() }
        binding.imageViewClearExplorerSearch.setOnClickListener { clearSearchClick() }
        binding.edittextSearch.addTextChangedListener(textChangeListener)
        // Tap overlay to dismiss
        binding.searchOverlay.setOnClickListener { dismissSearch() }
    }

    /**
     * Only gaining focus matters. Losing focus leaves the overlay up until dismissSearch runs.
     */
    private fun setupSearchFocus(@Suppress("UNUSED_PARAMETER") fragment: ExplorerFragment, @Suppress("UNUSED_PARAMETER") view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            showSearchState()
        }
    }

    /**
     * When there was text, clearing it also fires the watcher's blank branch, which shows history
     * again. The results are emptied here as well.
     */
    private fun clearSearchClick() {
        binding.edittextSearch.text.clear()
        resultAdapter.updateItems(ArrayList<Any>(emptyList()))
    }

    /**
     * Enabling the callback makes back presses call dismissSearch while the overlay is visible.
     */
    private fun showSearchState() {
        binding.searchOverlay.visibility = View.VISIBLE
        binding.recyclerviewHistory.visibility = View.VISIBLE
        searchBackCallback.isEnabled = true
    }

    /**
     * When there is text, clearing it fires the watcher's blank branch. That branch disposes the
     * pending search and makes history visible again, so the visibility changes below must come
     * after the clear to end with everything hidden.
     */
    fun dismissSearch() {
        searchBackCallback.isEnabled = false
        binding.edittextSearch.text.clear()
        binding.edittextSearch.clearFocus()
        binding.searchOverlay.visibility = View.GONE
        binding.recyclerviewHistory.visibility = View.GONE
        binding.recyclerViewSearchResult.visibility = View.GONE
        binding.noResultLayout.visibility = View.GONE
        binding.imageViewClearExplorerSearch.visibility = View.GONE
        resultAdapter.updateItems(ArrayList<Any>(emptyList()))
        // Hides the keyboard using the search field's window token.
        val imm = currentContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edittextSearch.windowToken, 0)
    }

    /**
     * requestFocus also fires the focus listener, so showSearchState may run twice. Both runs set
     * the same visibility and flag.
     */
    fun focusSearch() {
        binding.edittextSearch.requestFocus()
        showSearchState()

        val imm = currentContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edittextSearch, InputMethodManager.SHOW_IMPLICIT)
    }
    override fun onResume() {
        super.onResume()
        FeatureGate.logDebug(MainActivity.TAG, "onResume ExplorerFragment: ")
    }

    /**
     * The order matters: the adapter must exist before handleRxBus, and the search adapters before
     * any text change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerViewModelForAutoClear(mViewModel)

        // isUserConnected() is read once here. Later changes arrive through the account and logout
        // events.
        mAdapter = ExplorerAdapter(currentContext, mViewModel, null, null, null, mOnClickExplorerListener, isUserConnected())

        binding.recylerviewExplorerFragment.apply {
            layoutManager = LinearLayoutManager(currentContext, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        // Fetches initial content. The handlers for news, technology and shows-by-genre events
        // fill rows 0 to 2.
        mViewModel.fetchNews()
        mViewModel.fetchTechnos()
        mViewModel.getShowsByGenre(mViewModel.languageLogic.getCurrentLanguage())
        handleRxBus()
        setupSearch()
        sendMarking()

        // Starts disabled and is bound to viewLifecycleOwner, so it is removed together with the
        // view.
        searchBackCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                dismissSearch()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, searchBackCallback)
    }
    // Search logic & state

    private val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each non-blank change starts its own request. The earlier one is disposed here, so
            // only results for the latest text are applied.
            searchDisposable?.dispose()
            // Blank text, including whitespace only such as "  ", takes the else branch: results
            // are cleared and the refreshed history is shown.
            if (s != null && !s.isBlank()) {
                binding.imageViewClearExplorerSearch.visibility = View.VISIBLE
                binding.recyclerviewHistory.visibility = View.GONE
                searchText = s.toString()
                // The subscription is both kept in searchDisposable, for the next change to
                // dispose, and added to the view model's container.
                searchDisposable = mViewModel.getSearchResults(s.toString())
                    .subscribe(
                        { resultList -> applySearchResults(s, resultList) },
                        { error -> handleSearchError(error) }
                    )
                    .addTo(mViewModel.compositeDisposable)
            } else {
                binding.imageViewClearExplorerSearch.visibility = View.GONE
                resultAdapter.updateItems(ArrayList<Any>(emptyList()))
                binding.recyclerViewSearchResult.visibility = View.GONE
                binding.noResultLayout.visibility = View.GONE
                binding.recyclerviewHistory.visibility = View.VISIBLE
                historyAdapter.updateList(mViewModel.getHistoryList())
            }
        }

        override fun afterTextChanged(s: Editable?) {}

        // Stores the list even when it is empty. A non-empty list for a non-empty query fills the
        // results, and anything else shows the no-result layout instead.
        private fun applySearchResults(query: CharSequence, resultList: List<Any>) {
            resultSearchList = resultList
            if (!resultSearchList.isNullOrEmpty() && query.isNotEmpty()) {
                resultAdapter.updateItems(ArrayList<Any>(resultList))
                binding.recyclerViewSearchResult.visibility = View.VISIBLE
                binding.noResultLayout.visibility = View.GONE
            } else {
                binding.recyclerViewSearchResult.visibility = View.GONE
                binding.noResultLayout.visibility = View.VISIBLE
            }
        }

        // Shows an error row in the results: "error" when offline, "error500" otherwise
        private fun handleSearchError(error: Throwable) {
            AppLogger.logger?.log(LogLevel.ERROR, "ExplorerFragment : getSearchResults error")
            // Chosen by a case-sensitive substring check on the error's text. For example,
            // "java.net.ConnectException: failed" gives "error", and a timeout or HTTP error gives
            // "error500".
            if (!error.toString().contains("ConnectException", false)) {
                resultAdapter.updateItems(ArrayList<Any>(listOf("error500")))
            } else {
                resultAdapter.updateItems(ArrayList<Any>(listOf("error")))
            }
            binding.recyclerViewSearchResult.visibility = View.VISIBLE
            binding.noResultLayout.visibility = View.GONE
            FeatureGate.logError("getSearchResults", error)
        }
    }

    fun openDialogFilmsByGenre(genre: Tag) {
        // Passes the genre's tag and null as the dialog arguments.
        val dialog = GridListDialogFragment.newInstance(genre.tag, null)
        dialog.show(parentFragmentManager, GridListDialogFragment.TAG)
    }

    fun openNewsWebView(url: String, title: String) {
        // The news marking is sent before the web view dialog is shown.
        sendMarquageNews()
        AppLogger.logger?.log(LogLevel.INFO, "news : $url")
        val webViewDialogFragment = WebViewFragment.newInstance(url, false, title)

        webViewDialogFragment.show(parentFragmentManager, "webViewFragment")
    }

    /**
     * Posts the "search_screen" marking. It is called once from each onViewCreated.
     */
    fun sendMarking() {
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("search_screen")
    }

    companion object {
        const val TAG: String = "ExplorerFragment"

        /**
         * Compared with HistorySearch.type in chooseSearchItem, alongside CINEMA_TYPE.
         */
        const val SHOW_TYPE: Int = 1

        const val CINEMA_TYPE: Int = 2
    }

}
