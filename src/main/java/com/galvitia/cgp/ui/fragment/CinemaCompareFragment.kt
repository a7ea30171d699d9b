/*
 * A dialog lets the user pick cinemas to compare, filter the list by typing, and publish the
 * chosen set over RxBus. On view creation it reads the stored selected names from CinemasViewModel
 * and builds a CinemaCompareAdapter whose callback copies the selection into myCinemas and updates
 * the button and labels; it then fills the list from getCinemas. The text watcher replaces the
 * adapter items on each change. Comparing needs at least two entries in myCinemas, then saves ids
 * and names, sends an analytics event, publishes OnComparesCinemas and dismisses. Close callbacks
 * reach only a listener set through initListener.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnComparesCinemas
import com.galvitia.cgp.data.model.events.OnGetLocationEvent
import com.galvitia.cgp.databinding.FragmentCinemaCompareBinding
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.google.android.gms.maps.model.LatLng
import listener.CompareDialogListener
import app.ui.listener.SearchItemListener
import app.ui.adapter.CinemaCompareAdapter
import app.ui.adapter.CinemaSearchItem
import com.galvitia.cgp.utils.rx.RxBus
import net.cytenix.Pathe2.R

class CinemaCompareFragment :
    BaseDialogFragment<FragmentCinemaCompareBinding>(FragmentCinemaCompareBinding::inflate) {

    /**
     * Built on first access rather than at construction.
     */
    private val mViewModel: CinemasViewModel by lazy { createViewModel() }
    /**
     * Assigned in onViewCreated before the text watcher is attached; the click handlers that read
     * it run only after that.
     */
    private lateinit var mAdapter: CinemaCompareAdapter
    private var listener: CompareDialogListener? = null
    private var openFrom = ""
    private var suggestionInput: String? = null
    /**
     * Copy of the selection last reported through listCompareCinemas; the compare button checks
     * its size, not the adapter set.
     */
    val myCinemas = ArrayList<CinemaSearchItem>()
    /**
     * Comma-joined titles of the selection, updated only when the reported selection is non-empty.
     */
    var selectedNames = ""

    companion object {
        val TAG: String = CinemaCompareFragment::class.java.simpleName
        const val PARAM_OPENED_FROM = "opendFrom"

        /**
         * The origin goes into the arguments bundle and is read back in onViewCreated.
         */
        fun newInstance(openFrom: String): CinemaCompareFragment {
            val args = Bundle().apply {
                putString(PARAM_OPENED_FROM, openFrom)
            }
            return CinemaCompareFragment().apply {
                this.arguments = args
            }
        }
    }

    /**
     * Asks the view model to switch to the around-me mode, then publishes OnGetLocationEvent(true)
     * on RxBus.
     */
    private fun forceAroundMe() {

        mViewModel.forceAroundMe(currentContext)

        RxBus.publisher.onNext(OnGetLocationEvent(true))
    }

    /**
     * Maps each cinema to a search item with its name as title, its main theater's city as
     * subtitle, the fixed -3 as type, and its id.
     */
    private fun getCinemas() : List<CinemaSearchItem> {

        val cimemasDb = mViewModel.getAllCinemasSortedByDepartment()
        // Each cinema looks up its own main theater; a cinema with none gets an empty city
        val cinemaList = cimemasDb.map {
            var mainTheater: Theater? = null
            val theaterLocation: LatLng = MapConstants.franceCenter
            // If several theaters are marked main, the last one wins.
            for (t in it.theaters) {
                if(t.isMain)
                    mainTheater = t
            }

            // The trailing space is always appended, so a city "Lyon" gives "Lyon ".
            val tempAddress = (mainTheater?.addressCity ?: "") + " "
            CinemaSearchItem(
                it.name,
                tempAddress,
                -3,
                it.id
            )
        }

        return cinemaList
    }

    /**
     * The view model is scoped to this fragment's store and built with the factory provided by
     * BaseDialogFragment.
     */
    private fun createViewModel(): CinemasViewModel {
        val provider = ViewModelProvider(this.viewModelStore,
            factory, this.defaultViewModelCreationExtras)
        return provider[CinemasViewModel::class.java]
    }

    fun initListener(listener: CompareDialogListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty string, which is later sent as the analytics origin.
        openFrom = arguments?.getString(PARAM_OPENED_FROM) ?: ""

        var listNameCinemasCompareSelected = ""
        // These stored names are handed to the adapter so an earlier selection can be shown again.
        listNameCinemasCompareSelected = mViewModel.getListNameCinemasCompareSelected()

        binding.edittextTextsearchCinemasearch.requestFocus()


        // Clears the persisted ids and names as well as the adapter's query and selection, then
        // requests the around-me location.
        binding.labelClear.setOnClickListener {
            listNameCinemasCompareSelected = ""


            mViewModel.saveListIdCompareSelected("")
            mViewModel.saveListNameCinemasCompareSelected("")

            mAdapter.query = ""
            mAdapter.selectedCinemas.clear()
            // Reports the now empty selection through the same callback the adapter uses, so
            // myCinemas empties and the selection labels hide.
            mAdapter.compareListener.listCompareCinemas(mAdapter.selectedCinemas.toList())
            mAdapter.notifyDataSetChanged()
            forceAroundMe()
        }
        binding.imageviewCloseCompare.setOnClickListener {
            listener?.onClose()
            dismissAllowingStateLoss()
        }

        binding.labelCompareButton.setOnClickListener {

            if(myCinemas.size >= 2 ) {
                // Selected items whose id the view model cannot resolve are dropped by mapNotNull.
                val compareEvent = OnComparesCinemas(
                    listCinemas = mAdapter.selectedCinemas.toList().mapNotNull { mViewModel.getCinemaById(it.id) }
                )

                // Ids are joined with commas, so selected ids 5 and 9 are saved as "5,9".
                val listIds = mAdapter.selectedCinemas.toList().mapNotNull {
                    it.id
                }.joinToString(",")

                mViewModel.saveListIdCompareSelected(listIds)
                mViewModel.saveListNameCinemasCompareSelected(selectedNames)

                sendCompareCinemasEventToFirebase(myCinemas.size, openFrom)
                RxBus.publisher.onNext(compareEvent)

                listener?.onClose()
                dismissAllowingStateLoss()
            }

        }
        sendMarking()
        // Unlike the close icon, the back icon dismisses without calling onClose.
        binding.imageviewBackCompare.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mAdapter = CinemaCompareAdapter(
            listNameCinemasCompareSelected, currentContext, object : SearchItemListener{
                override fun listCompareCinemas(listCinema : List<CinemaSearchItem>) {
                        myCinemas.clear()
                        myCinemas.addAll(listCinema)
                        // Below two cinemas the button shows the disabled text; with three it
                        // shows compare_selection formatted with 3.
                        if (listCinema.size < 2) {
                            binding.labelCompareButton.text = getString(R.string.compare_selection_disabled)
                        } else {
                            binding.labelCompareButton.text = getString(R.string.compare_selection, listCinema.size)
                        }
                        // Opacity marks the button active only from two selections, matching the
                        // gate in the compare click.
                        binding.labelCompareButton.alpha = if (listCinema.size >= 2) 1f else 0.5f


                        // An empty selection hides the header, the clear label and the names line
                        // together.
                        val gone = listCinema.isEmpty()
                        val vis = if (gone) View.GONE else View.VISIBLE
                        binding.labelSelectedCinema.visibility = vis
                        binding.labelClear.visibility = vis
                        binding.listCinemasSelected.visibility = vis

                        if (!gone) {
                            selectedNames = listCinema.joinToString(", ") {q ->
                                q.title
                            }
                            binding.listCinemasSelected.text = selectedNames
                        }
                }

                override fun openMore(type: Int) {

                }

                override fun selectSearchItemExplorer(searchItem: Any) {
                }

                override fun selectSuggestion(
                    suggestionType: Int,
                    suggestionTitle: String,
                    suggestionSubtitle: String,
                    placeId: String?
                ) {
                }
            }
        )
        // With 42 cinemas the header reads the label_cinema text followed by " (42)", uppercased.
        val allCinemas= getCinemas()
        val labelValue = getString(R.string.label_cinema) +
                " (${allCinemas.size})"
        binding.textAllCinemas.text = labelValue.uppercase()

        mAdapter.items.clear()
        mAdapter.items.addAll(allCinemas)
        mAdapter.notifyDataSetChanged()

        binding.recyclerviewResultCinemasearch.layoutManager = LinearLayoutManager(currentContext)
        binding.recyclerviewResultCinemasearch.adapter = mAdapter

        // Attached last, since onTextChanged writes to the adapter created above.
        binding.edittextTextsearchCinemasearch.addTextChangedListener(textChangeListener)
    }

    /**
     * MarquageParams fields carry this event's values: nb_places holds the count and nbReservation
     * holds the origin.
     */
    private fun sendCompareCinemasEventToFirebase(numberOfCinemas: Int, openFrom: String) {

        var params = MarquageParams(
            eventCategory = "catalog::cinemas_search",
            eventAction = "comparer",
            nb_places = numberOfCinemas.toString(),
            screen_name = "comparer_cinemas",
            show_film_date = "cinemas_search",
            nbReservation = openFrom

        )
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl)
            .sendEventAsync(params, currentContext, "comparer_cinemas")
    }

    private val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // Input is trimmed, so whitespace alone counts as empty and restores the full list.
            val query = s?.toString()?.trim() ?: ""

            // An empty query rebuilds the full list through getCinemas; otherwise the view model
            // search supplies the results.
            val results = if (query.isEmpty()) {
                val allCinemas= getCinemas()
                allCinemas
            } else {
                mViewModel.getOnlyCinemaBySearch(query)
            }

                // The header count follows the current results, not the full list.
                val labelValue = getString(R.string.label_cinema) +
                        " (${results.size})"
                binding.textAllCinemas.text = labelValue.uppercase()

            mAdapter.items.clear()
            mAdapter.items.addAll(results)
            mAdapter.notifyDataSetChanged()

            suggestionInput = query
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Posts the screen event for the cinema search screen once per view creation.
     */
    private fun sendMarking() {

        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinemas_search_screen")
    }


}
