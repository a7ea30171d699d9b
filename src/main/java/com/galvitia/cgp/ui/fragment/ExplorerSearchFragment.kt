/*
 * Runs the search screen: each non-blank edit in the search field cancels the previous request and
 * subscribes to the view model's search results, which then fill the result list, show the
 * no-result layout, or put a single error marker in the adapter. Blank text hides the results and
 * shows the search history instead. Both adapters send taps back through searchListener. A tap
 * logs a tracking event and opens a detail dialog chosen by the item's runtime type, and "more"
 * filters the last results by category. The lateinit views and adapters are assigned in
 * onViewCreated and must exist before any listener fires.
 */
package com.galvitia.cgp.ui.fragment

import ui.slides.FeatureGate

import app.ui.listener.SearchItemListener
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.HistorySearch
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.FragmentExplorerSearchBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.CommonUtils
import reporting.ErrorReporter
import com.galvitia.cgp.viewmodel.ExplorerViewModel
import io.reactivex.disposables.Disposable
import app.ui.adapter.CinemaSearchItem
import app.ui.adapter.SearchHistoryAdapter
import app.ui.adapter.SearchResultsAdapter
import logging.LogLevel
import logging.log

class ExplorerSearchFragment : BaseFragment<FragmentExplorerSearchBinding>(
    FragmentExplorerSearchBinding::inflate
) {

    companion object {
        /**
         * Used as the log prefix for search errors and as the tag of the "more" dialog.
         */
        val TAG: String = javaClass.simpleName
        /**
         * SHOW_TYPE and CINEMA_TYPE are compared with HistorySearch.type in chooseSearchItem to
         * pick the detail screen for a history entry.
         */
        const val SHOW_TYPE: Int = 1
        const val CINEMA_TYPE: Int = 2

        fun newInstance() = ExplorerSearchFragment()
    }

    private lateinit var resultAdapter: SearchResultsAdapter
    private lateinit var historyAdapter: SearchHistoryAdapter
    private lateinit var recyclerViewResult: RecyclerView
    private lateinit var recyclerViewHistory: RecyclerView
    private lateinit var mEditTextSearch: EditText
    /**
     * Last list delivered by a successful search, read by goToMoreSearch; null until the first
     * result and left unchanged when the text is cleared.
     */
    private var resultSearchList: List<Any>? = null

    /**
     * The subscription of the latest search request, disposed when the text changes again.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Lazy, so the provider and factory are first used on first access rather than at
     * construction.
     */
    private val viewModel: ExplorerViewModel by lazy {
        ViewModelProvider(this, factory).get(ExplorerViewModel::class.java)
    }

    /**
     * Last non-blank query, passed to the "more" dialog together with the filtered items.
     */
    var searchText: String = ""

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        registerViewModelForAutoClear(viewModel)

        binding.run {
            // A tap on the background closes the soft keyboard.
            constraintLayoutExplorerSearch.setOnClickListener {
                hideKeyboard(this@ExplorerSearchFragment)
            }
            mEditTextSearch = editTextExplorerSearch
            mEditTextSearch.requestFocus()
            imageViewClearExplorerSearch.setOnClickListener {
                // Clearing the text also fires onTextChanged with empty text, which shows the
                // history; emptying the adapter here clears the results at once.
                mEditTextSearch.text.clear()
                resultAdapter.updateItems(arrayListOf())
            }

            (currentContext.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0
            )

            mEditTextSearch.addTextChangedListener(textChangeListener)

            resultAdapter = SearchResultsAdapter(currentContext, searchListener, viewModel)
            // The history adapter starts from the list read now; the blank-text branch reloads it
            // later.
            historyAdapter = SearchHistoryAdapter(currentContext, viewModel.getHistoryList(), searchListener)

            recyclerViewSearchResult.run {
                this@ExplorerSearchFragment.recyclerViewResult = this
                layoutManager = LinearLayoutManager(currentContext)
                adapter = resultAdapter
            }
            recyclerviewHistory.run {
                this@ExplorerSearchFragment.recyclerViewHistory = this
                layoutManager = LinearLayoutManager(currentContext)
                adapter = historyAdapter
            }
            showTheKeyboard()
        }

    }


    /**
     * Adapter callbacks land here: item taps and "more" buttons navigate, a suggestion tap is only
     * logged, and compare-cinemas does nothing.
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
            AppLogger.logger?.log(
                LogLevel.INFO,
                "selectSuggestion : $suggestionTitle"
            )
        }

        override fun listCompareCinemas(listCinema: List<CinemaSearchItem>) {}
        override fun openMore(type: Int) {
            goToMoreSearch(type)
        }
    }

    /**
     * Hides the keyboard and sends the tracking event, then navigates by type. Only a Cinema is
     * saved to history here, and a HistorySearch whose type is neither 1 nor 2 opens nothing.
     */
    fun chooseSearchItem(searchItem: Any) {
        hideKeyboard(this)
        // The event is sent for every selection before navigating, including News without a
        // url, which opens nothing.
        sendTrackingEventToFirebase()
        when (searchItem) {
            is Cinema -> {
                viewModel.saveCinemaHistory(searchItem)
                goToCinema(searchItem.id)
            }
            is Show -> {
                goToShow(searchItem.id)
            }
            is News -> {
                searchItem.url?.let {
                    openNewsWebView(it, searchItem.title)
                }
            }
            is HistorySearch ->
                if (searchItem.type == SHOW_TYPE) {
                    goToShow(searchItem.id)
                } else if (searchItem.type == CINEMA_TYPE) {
                    goToCinema(searchItem.id)
                }
        }
    }

    /**
     * Sends the same fixed parameters for every result tap; the cast throws ClassCastException
     * unless the view model's logic is a MarquageEventLogicImpl.
     */
    private fun sendTrackingEventToFirebase() {
        val marquageParams = MarquageParams(
            eventCategory = "catalog::click_result",
            eventAction = "click_result",
            event_name = "click_result",
            page_category = "search",
            term = "search"
        )

        (viewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
            marquageParams, currentContext, "click_result"
        )
    }

    private val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
            // Whitespace-only text counts as blank, so "  " shows the history rather than starting
            // a search.
            if (s != null && s.isNotBlank()) {
                recyclerViewHistory.visibility = View.GONE
                searchText = s.toString()
                // Disposing the previous request keeps a slower earlier response from overwriting
                // the results of a newer query.
                searchDisposable?.dispose()
                val subscribe: Disposable = viewModel.getSearchResults(s.toString())
                    .subscribe({ searchList ->
                        resultSearchList = searchList
                        // An empty or null result list shows the no-result layout and leaves the
                        // adapter's previous items in place.
                        if (resultSearchList.isNullOrEmpty() || s.isNullOrEmpty()) {
                            recyclerViewResult.visibility = View.GONE
                            binding.noResultLayout.visibility = View.VISIBLE
                        } else {
                            // The adapter receives a new ArrayList copy rather than the list kept
                            // in resultSearchList.
                            resultAdapter.updateItems(ArrayList<Any>(searchList))
                            recyclerViewResult.visibility = View.VISIBLE
                            binding.noResultLayout.visibility = View.GONE
                        }

                    }, { error ->
                        AppLogger.logger?.log(
                            LogLevel.ERROR,
                            "$TAG : " + "getSearchResults error"
                        )
                        // Connection failures become the single marker "error" and any other
                        // failure becomes "error500"; the result is judged from the error's string
                        // form.
                        if (!error.toString().contains("ConnectException")) {
                            resultAdapter.updateItems(arrayListOf("error500"))
                        } else resultAdapter.updateItems(arrayListOf("error"))
                        ErrorReporter.report("getSearchResults", error)
                    })
                // Adding to the view model's composite disposes the request with the view model,
                // while searchDisposable lets the next keystroke cancel it.
                viewModel.compositeDisposable.add(subscribe)
                searchDisposable = subscribe
            } else {
                searchDisposable?.dispose()
                resultAdapter.updateItems(
                    arrayListOf()
                )
                recyclerViewResult.visibility = View.GONE
                binding.noResultLayout.visibility = View.GONE
                recyclerViewHistory.visibility = View.VISIBLE
                // Reloading history here shows cinemas that chooseSearchItem saved since the
                // adapter was built.
                historyAdapter.updateList(viewModel.getHistoryList())
                historyAdapter.notifyDataSetChanged()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private fun showTheKeyboard() {
        mEditTextSearch.requestFocus()
        val imm =
            currentContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditTextSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses the root view's window token and does nothing when the fragment has no activity.
     */
    private fun hideKeyboard(fragment: Fragment) {
        val view: View = binding.root
        fragment.activity?.let { hideKeyboard(it, view) }
    }

    private fun hideKeyboard(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun goToShow(id: String) {
        // The detail sheet opens only when CommonUtils.isClickAllowed(2) returns true.
        if (CommonUtils.isClickAllowed(2)) {
            FilmDetailBottomSheetDialogFragment.newInstance(id,true,false)
                .show(parentFragmentManager, FilmDetailBottomSheetDialogFragment.TAG)
        }
    }

    private fun goToCinema(id: String) {
        openCinemaDetailDialog(id)
    }

    // type: 0 shows, 1 cinemas, 2 offers, 3 press news
    private fun goToMoreSearch(type: Int) {
        // Filters the last results by category. For example, with type 3 and results [Show, News
        // type "news", News type "offer"], one News remains and the dialog opens with it. An empty
        // or null list, an unknown type, or no matching items open nothing.
        resultSearchList?.let { list ->
            if (list.isNotEmpty()) {
                val listToCompute = when (type) {
                    1 -> {
                        list.filterIsInstance<Cinema>()
                    }
                    2 -> {
                        list.filterIsInstance<News>().filter { it.type == "offer" || it.type == "master_template" || it.type == "gpxp" }
                    }
                    0 -> {
                        list.filterIsInstance<Show>()
                    }
                    3 -> {
                        list.filterIsInstance<News>().filter { it.type == "news" }
                    }
                    else -> {
                        arrayListOf()
                    }
                }

                if (listToCompute.isNotEmpty()) {
                    SearchResultMoreDialogFragment.newInstance(type, searchText).apply {
                        this.setItemList(ArrayList<Any>(listToCompute))
                    }.show(parentFragmentManager, TAG)
                }
            }

        }
    }

    private fun openNewsWebView(urlNews: String, newsTitle: String?) {
        AppLogger.logger?.log(
            LogLevel.INFO,
            "news : $urlNews"
        )
        // A null title is passed to the web view as an empty string.
        WebViewFragment.newInstance(urlNews, false, newsTitle ?: "").show(parentFragmentManager, "webViewFragment")
    }

}
