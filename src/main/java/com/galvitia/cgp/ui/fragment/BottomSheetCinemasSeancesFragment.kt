/*
 * Reads the cinema id and the day from the arguments and fills the header from the stored cinema.
 * It then places the showtimes list in the sheet's frame, handing it a copy of every argument, so
 * that list also gets the film id and the filter, which this sheet never reads itself.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.BottomsheetCinemasSeancesBinding
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import net.cytenix.Pathe2.R
import java.util.Date

/**
 * Sheet of one film's showtimes in one cinema on one day: the cinema's name and address and the
 * day above the showtimes (CinemasFilmSeanceInBSFragment), with the filters of the list it was
 * opened from.
 */
class BottomSheetCinemasSeancesFragment :
    BaseBottomSheetDialogFragment<BottomsheetCinemasSeancesBinding>(BottomsheetCinemasSeancesBinding::inflate) {

    private val mViewModel: CinemaDetailViewModel by lazy {
        ViewModelProvider(this, factory)[CinemaDetailViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val cinemaId = args.getString(PARAM_ID_CINEMA, "")
        // A missing or zero time means today: getLong gives 0L, takeIf drops it, and Date() is
        // used.
        val date = args.getLong(PARAM_DATE, 0L).takeIf { it > 0 }?.let { Date(it) } ?: Date()

        // An id that isn't stored leaves the name and the address as the layout has them.
        mViewModel.getCinemaByIdFromDatabase(cinemaId)?.let { cinema ->
            binding.textViewNameBottomsheetcinemasseances.text = cinema.name
            // The main theater gives the address, or else the first one; a cinema with no theaters
            // gets an empty address.
            val theater = cinema.theaters.firstOrNull { it.isMain } ?: cinema.theaters.firstOrNull()
            binding.textViewAdressBottomsheetcinemasseances.text =
                theater?.let { "${it.addressLine1}, ${it.addressZip} ${it.addressCity}" } ?: ""
        }
        binding.textviewDateShowtime.text = DateFormat.getLongDateFormat(view.context).format(date)

        // On re-creation the child fragment manager restores the list by itself, so it is added
        // only the first time.
        if (savedInstanceState == null) {
            childFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.frame_show_showtime, CinemasFilmSeanceInBSFragment().apply { arguments = Bundle(args) })
            }
        }
        // Closing also works after the state has been saved, where a plain dismiss would throw.
        binding.imageviewCloseCinema.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val PARAM_ID_CINEMA = "param-id-cinema"
        private const val PARAM_ID_FILM = "param-id_film"
        private const val PARAM_DATE = "param-date"
        private const val PARAM_FILTER = "param-filter"

        fun newInstance(showId: String, cinemaId: String, date: Date, filterSeanceObject: FilterSeanceObject) =
            BottomSheetCinemasSeancesFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_ID_FILM, showId)
                    putString(PARAM_ID_CINEMA, cinemaId)
                    putLong(PARAM_DATE, date.time)
                    putSerializable(PARAM_FILTER, filterSeanceObject)
                }
            }
    }
}
