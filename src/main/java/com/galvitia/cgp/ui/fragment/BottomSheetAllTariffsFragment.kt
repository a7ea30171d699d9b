/*
 * Shows a cinema's tariffs in a bottom sheet, using a cinema id passed in the fragment arguments.
 * When the view is created, the id is read once and used to start the tariff list load, post an
 * analytics screen event, embed an e-card tariffs child fragment and request the cinema detail.
 * The tariff view model is handed to the data-bound layout, and the lists only get layout managers
 * and dividers here. The cinepass section is shown, with a cinepass child fragment in it, only
 * when the detail request succeeds with a non-empty cinePass.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.databinding.BottomsheetTariffListBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapUtils
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.TariffListViewModel
import io.reactivex.rxkotlin.subscribeBy
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R

class BottomSheetAllTariffsFragment : BaseBottomSheetDialogFragment<BottomsheetTariffListBinding>(BottomsheetTariffListBinding::inflate) {

    private val cinemaDetailViewModel by viewModels<CinemaDetailViewModel> { factory }
    private val tariffListViewModel by viewModels<TariffListViewModel> { factory }
    private var cinemaId: String? = null

    companion object {
        val TAG: String = this::class.java.simpleName
        val PARAM_CINEMA = "param-cinema"
        /**
         * Stores the id in the arguments bundle under PARAM_CINEMA, so it survives fragment
         * recreation and is read back in onViewCreated.
         */
        fun newInstance(cinemaId: String): BottomSheetAllTariffsFragment {
            val frag = BottomSheetAllTariffsFragment()
            val args = Bundle()
            args.putString(PARAM_CINEMA, cinemaId)
            frag.arguments = args
            return frag
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cinemaId must be set before the bind calls below, because bindCinePass and
        // bindDataForEcards read it. With no argument it stays null, and no load, event, e-card or
        // cinepass request happens.
        cinemaId = arguments?.getString(PARAM_CINEMA)
        cinemaId?.let { id ->
            tariffListViewModel.setCinemaIdAndLoadData(id, 1)
            // Analytics event
            sendMarquage()
        }
        binding.viewModelAllTariffs = tariffListViewModel
        bindAllTariffs()
        bindAdditionalInformationTariff()
        bindLegends()
        bindDataForEcards()
        MapUtils.defaultLatLng
        bindCinePass()
    }

    /**
     * The cast requires the view model's event logic to be a MarquageEventLogicImpl; any other
     * implementation throws ClassCastException.
     */
    fun sendMarquage() {
        (tariffListViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("cinema_screen_tarifs")
    }

    private fun bindAllTariffs() {
        binding.recyclerviewTariffs.apply {
            layoutManager = LinearLayoutManager(currentContext, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(currentContext, DividerItemDecoration.VERTICAL))
        }
    }

    private fun bindAdditionalInformationTariff() {
        binding.recyclerviewTariffsAdditional.apply {
            layoutManager = LinearLayoutManager(currentContext, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(currentContext, DividerItemDecoration.VERTICAL))
        }
    }

    private fun bindLegends() {
        binding.recyclerViewLegends.apply {
            layoutManager = LinearLayoutManager(currentContext, RecyclerView.VERTICAL, false)
        }
    }

    private fun bindCinePass() {
        cinemaId?.let { id ->
            cinemaDetailViewModel
                .fetchCinemaDetail(id).firstOrError()
                .performOnBackOutOnMain(cinemaDetailViewModel.schedulerProvider)
                .subscribeBy(
                    onSuccess = { cinemaDetail ->
                        if (!cinemaDetail.cinePass.isNullOrEmpty()) {
                            // Show CinePass
                            binding.layoutCinepass.visibility = View.VISIBLE
                            cinemaId?.let {
                                val fragment = CinepassAllTariffsFragment.newInstance(it)
                                childFragmentManager.commit {
                                    replace(R.id.framelayout_cinepass, fragment)
                                }
                            }
                        }
                    },
                    onError = {
                        AppLogger.logger?.log(LogLevel.ERROR, "getCinemaDetailApi : getCinemaDetailApi loading problem !")
                        it.printStackTrace()
                    }
                )
                .also { cinemaDetailViewModel.compositeDisposable.add(it) }
        }
    }

    private fun bindDataForEcards() {
        cinemaId?.let { id ->
            val fragment = EcardsAllTariffsFragment.newInstance(id)
            // replace swaps out any fragment already in the container instead of stacking a second
            // one.
            childFragmentManager.commit {
                replace(R.id.framelayout_ecards, fragment)
            }
        }
    }
}
