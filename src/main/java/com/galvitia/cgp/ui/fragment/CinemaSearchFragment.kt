/*
 * Shows a dialog for picking a cinema search context: around me, favourites, comparison, or one
 * cinema from a list that filters as the user types. On view creation it reads the opening source
 * from the arguments, sends tracking events, subscribes to location events and sets the
 * compare-status icons. It then fills the adapter with one item per cinema. Picking an option
 * writes suggestion fields or compare status into the view model, publishes an RxBus event and
 * dismisses the dialog. The location subscription lives in the view model's composite disposable
 * and is removed in onDestroyView through a stored closure.
 */
package com.galvitia.cgp.ui.fragment

import app.ui.adapter.CinemaSearchAdapter
import app.ui.adapter.CinemaSearchItem
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnFavorisCinemas
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.databinding.FragmentCinemaSearchBinding
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import listener.CompareDialogListener
import app.ui.listener.SearchItemListener
import net.cytenix.Pathe2.R

/**
 * Implements CompareDialogListener so the compare dialog opened from here can close this dialog
 * through onClose.
 */
class CinemaSearchFragment : BaseDialogFragment<FragmentCinemaSearchBinding>(FragmentCinemaSearchBinding::inflate), CompareDialogListener {

    private lateinit var mAdapter: CinemaSearchAdapter
    /**
     * Created on first use and scoped to this fragment through the shared factory.
     */
    private val mViewModel: CinemasViewModel by lazy {
        ViewModelProvider(this, factory)[CinemasViewModel::class.java]
    }
    /**
     * Set from the arguments in onViewCreated and empty when the argument is missing. Every
     * tracking event sends it as its source.
     */
    private var openFrom =""
    /**
     * Removes the location subscription from the view model's disposable. It is null before
     * initRxBus runs and again after onDestroyView.
     */
    private var removeLocationSubscription: (() -> Unit)? = null
    private val textChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Trimming makes whitespace-only input count as empty, so typing "  " shows the full list
        // again rather than running a search. The header shows the cinema label and the result
        // count, uppercased with the root locale. The whole list is replaced, which is why the
        // entire adapter is notified.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val searchText = s?.toString()?.trim() ?: ""
            val results = if (searchText.isEmpty()) getCinemas() else mViewModel.getCinemaBySearch(searchText, currentContext)
            binding.includeItem.textAllCinemas.text = "${getString(R.string.label_cinema)} (${results.size})".uppercase(Locale.ROOT)
            mAdapter.results.apply {
                clear()
                addAll(results)
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds one item per cinema, in the view model's department order. Each item has type -3 and
     * uses the cinema id as its place id, which selectSuggestion later passes on as placeId. For
     * example, a cinema whose main theater is in Lyon gets the subtitle "Lyon ".
     */
    private fun getCinemas(): List<CinemaSearchItem> {
        val cinemas = mViewModel.getAllCinemasSortedByDepartment()
        val items = ArrayList<CinemaSearchItem>()
        cinemas.map { cinema ->
            // Each cinema uses only its own main theater.
            var mainTheater: Theater? = null
            // If more than one theater is flagged main, the last flagged theater in the list wins.
            for (theater in cinema.theaters) {
                if (theater.isMain) {
                    mainTheater = theater
                }
            }
            val defaultPosition: LatLng = MapConstants.franceCenter
            // The city is empty when the cinema has no main theater. The trailing space is part
            // of the subtitle.
            items.add(CinemaSearchItem(cinema.name, "${mainTheater?.addressCity.orEmpty()} ", -3, cinema.id))
        }
        return items
    }

    companion object {
        val TAG: String = CinemaSearchFragment::class.java.simpleName
        /**
         * newInstance writes this key and onViewCreated reads it, so both must use the same
         * constant.
         */
        const val PARAM_OPENED_FROM = "opendFrom"

        /**
         * The source is stored in the fragment arguments rather than a field, so it is still there
         * when the system recreates the fragment.
         */
        fun newInstance(openFrom: String) = CinemaSearchFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_OPENED_FROM, openFrom)
            }
        }
    }

    private fun hideKeyboard() {
        // Needs mainActivity to be non-null, because the non-null cast fails on null.
        val inputManager = (mainActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * The subscription goes into the view model's composite disposable, and a closure is kept so
     * that this one subscription can be removed when the view is destroyed. On each event, the
     * icons switch to the same layout as the "status_around_me" case in onViewCreated.
     */
    private fun initRxBus() {
        mViewModel.compositeDisposable.add(
            RxBus
                .listen(OnGetLocationEvent::class.java)
                .subscribe {
                    // The subscription is removed when the view is destroyed. If the binding is
                    // already gone, the UI update is skipped.
                    _binding?.apply {
                        includeItem.textAroundMe.setCompoundDrawablesWithIntrinsicBounds(currentContext.getDrawable(R.drawable.position_locator),null,currentContext.getDrawable(R.drawable.select_compare),null)
                        includeItem.cinemasFavoris.setCompoundDrawablesWithIntrinsicBounds(currentContext.getDrawable(R.drawable.favoris_locator),null,null,null)
                        includeItem.iconeImageSelected.visibility = View.GONE
                        includeItem.cinemasSelected.visibility = View.GONE

                    }
                }
                .also { subscription -> removeLocationSubscription = { mViewModel.compositeDisposable.remove(subscription) } })
    }

    /**
     * Dismisses this dialog without the state-loss check, so it also works after the host has
     * saved its state.
     */
    override fun onClose() {
        dismissAllowingStateLoss()
    }

    /**
     * The subscription is removed before the view is torn down so the event handler no longer
     * touches this fragment's views. Setting it to null keeps a second call from removing it
     * again.
     */
    override fun onDestroyView() {
        removeLocationSubscription?.invoke()
        removeLocationSubscription = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the tracking call below, which sends openFrom as its source.
        openFrom = arguments?.getString(PARAM_OPENED_FROM).orEmpty()

        // Track open for cinemas search.
        sendTrackingEventToFirebase(openFrom)

        initRxBus()

        // Compare status
        val namesCinemasCompare = mViewModel.getListNameCinemasCompareSelected()
        // The names are set even when the status hides this view, so they are ready if it is
        // shown.
        binding.includeItem.cinemasSelected.text = namesCinemasCompare

        // The selected option gets the select_compare marker at its end. Only "status_compares"
        // shows the selected-cinemas row. Any other status leaves the views as the layout defines
        // them.
        when(mViewModel.getCinemaCompareStatus()) {
            "status_around_me" -> {
                binding.includeItem.textAroundMe.setCompoundDrawablesWithIntrinsicBounds(currentContext.getDrawable(R.drawable.position_locator),null,currentContext.getDrawable(R.drawable.select_compare),null)
                binding.includeItem.cinemasFavoris.setCompoundDrawablesWithIntrinsicBounds(currentContext.getDrawable(R.drawable.favoris_locator),null,null,null)
                binding.includeItem.iconeImageSelected.visibility = View.GONE
                binding.includeItem.cinemasSelected.visibility = View.GONE
            }
            "status_favorite" -> {
                binding.includeItem.textAroundMe.setCompoundDrawablesWithIntrinsicBounds(currentContext.getDrawable(R.drawable.position_locator),null,null,null)
                binding.includeItem.cinemasFavoris.setCompoundDrawablesWithIntrinsicBounds(currentContext.getDrawable(R.drawable.favoris_locator),null,currentContext.getDrawable(R.drawable.select_compare),null)
                binding.includeItem.iconeImageSelected.visibility = View.GONE
                binding.includeItem.cinemasSelected.visibility = View.GONE
            }
            "status_compares" -> {
                binding.includeItem.textAroundMe.setCompoundDrawablesWithIntrinsicBounds(currentContext.getDrawable(R.drawable.position_locator),null,null,null)
                binding.includeItem.cinemasFavoris.setCompoundDrawablesWithIntrinsicBounds(currentContext.getDrawable(R.drawable.favoris_locator),null,null,null)
                binding.includeItem.iconeImageSelected.visibility = View.VISIBLE

                binding.includeItem.cinemasSelected.visibility = View.VISIBLE
            }
        }

        binding.includeItem.edittextTextsearchCinemasearch.requestFocus()
        binding.includeItem.textAroundMe.setText(binding.includeItem.textAroundMe.text.toString())

        binding.includeItem.textAroundMe.setOnClickListener {
            val currentType = mViewModel.infoSuggestionType
            val currentTitle = mViewModel.infoSuggestionTitle

            // Type -1 is the around-me choice. Tapping around-me always stores the around-me
            // compare status.
            if (currentType == -1){
                mViewModel.setCinemaCompareStatus("status_around_me")
            }
            else {
                mViewModel.setCinemaCompareStatus("status_around_me")

            }
            // Clears the stored compare ids and names, so a later comparison starts empty.
            mViewModel.saveListIdCompareSelected("")
            mViewModel.saveListNameCinemasCompareSelected("")

            // The place id is an empty string rather than null, so chooseSearchSuggestion still
            // calls setInfoPlaceId and overwrites any earlier place id.
            chooseSearchSuggestion(-1, getString(R.string.label_around_me), "nb" + getString(R.string.label_cinemas_around_me), "")
            sendSelectionCinemaEventToFirebase("autour_de_moi", openFrom)
        }

        // Registers this fragment as the compare dialog's listener, so closing that dialog also
        // dismisses this one via onClose.
        binding.includeItem.layoutCompare.setOnClickListener {
            val dialog = CinemaCompareFragment.newInstance(openFrom)
            dialog.initListener(this)
            dialog.show(parentFragmentManager, CinemaCompareFragment.TAG)
            sendSelectionCinemaEventToFirebase("comparer_cinemas", openFrom)

        }


        // Does not go through chooseSearchSuggestion. The stored suggestion type, title and place
        // id keep their earlier values, and no location event is published.
        binding.includeItem.cinemasFavoris.setOnClickListener {
            mViewModel.setCinemaCompareStatus("status_favorite")
            mViewModel.saveListIdCompareSelected("")
            mViewModel.saveListNameCinemasCompareSelected("")
            RxBus.publisher.onNext(OnFavorisCinemas(true)) // Envoie de fav cinema true
            sendSelectionCinemaEventToFirebase("cinemas_favoris", openFrom)
            dismissAllowingStateLoss()

        }
        // Close
        binding.includeItem.imageviewCloseCinemas.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Send Marking Cinema Select screen
        sendMarking()

        // Only selectSuggestion does anything. It clears the compare selection before forwarding,
        // as the around-me button does.
        val adapterListener =  object : SearchItemListener {
            override fun selectSuggestion(suggestionType: Int, suggestionTitle: String, suggestionSubtitle: String, placeId: String?) {
                mViewModel.saveListIdCompareSelected("")
                mViewModel.saveListNameCinemasCompareSelected("")
                chooseSearchSuggestion(suggestionType, suggestionTitle, suggestionSubtitle, placeId)
            }
            override fun selectSearchItemExplorer(searchItem: Any) { }
            override fun listCompareCinemas(listCinema: List<CinemaSearchItem>) { }
            override fun openMore(type: Int) { }
        }
        // Must be created before the text watcher is attached, because the watcher uses mAdapter,
        // which would fail while still uninitialised.
        mAdapter = CinemaSearchAdapter(currentContext, adapterListener)

        // The first fill matches the empty-search path of the text watcher.
        val results = getCinemas()
        binding.includeItem.textAllCinemas.text = "${getString(R.string.label_cinema)} (${results.size})".uppercase(Locale.ROOT)
        mAdapter.results.apply {
            clear()
            addAll(results)
        }
        mAdapter.notifyDataSetChanged()


        binding.includeItem.recyclerviewResultCinemasearch.run {
            layoutManager = LinearLayoutManager(currentContext)
            adapter = mAdapter
        }
       // Attached last, so text changes only run once the adapter and the list are in place.
       binding.includeItem.edittextTextsearchCinemasearch.addTextChangedListener(textChangeListener)
    }

    // Marquage cinema params search screen
    private fun sendMarking() {
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinemas_search_screen")
    }

    /**
     * Hides the keyboard first, while the view still exists. A null placeId leaves the stored
     * place id unchanged. The published OnGetLocationEvent also reaches this fragment's own
     * subscription, which resets the icons only if the binding still exists. Dismissal comes last.
     */
    fun chooseSearchSuggestion(suggestionType: Int, suggestionTitle: String, suggestionSubtitle: String, placeId: String? = null) {
        hideKeyboard()
        mViewModel.setInfoSuggestionType(suggestionType)
        mViewModel.setInfoSuggestionTitle(suggestionTitle)
        mViewModel.setInfoSuggestionSubtitle(suggestionSubtitle)
        if (placeId != null) mViewModel.setInfoPlaceId(placeId);
        RxBus.publisher.onNext(OnGetLocationEvent(true))
        dismissAllowingStateLoss()
    }


    // Tracking cinema selection button clicks
    private fun sendSelectionCinemaEventToFirebase(action: String, openedFrom: String) {
        // The action differs per button ("autour_de_moi", "comparer_cinemas", "cinemas_favoris").
        // The category, label, block name and event name stay fixed.
        val params = MarquageParams(
            page_category = "catalog::cinemas_search",
            eventAction = action,
            eventLabel = "selection_cinema", bloc_name = "cinemas_search",
            source = openedFrom
        )
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
            params,
            currentContext,
            "selection_cinema"
        )
    }

    // Tracking cinema search open with open from
    private fun sendTrackingEventToFirebase(openFrom: String) {
        // Runs on every view creation, so the open event is sent again whenever the view is
        // recreated.
        val params = MarquageParams(
            page_category = "catalog::cinemas_search",
            eventAction = "cinemas_search",
            eventLabel = "cinema_search",
            bloc_name = "cinemas_search",
            source = openFrom

        )
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
            params,
            currentContext,
            "cinemas_search"
        )
    }
}
