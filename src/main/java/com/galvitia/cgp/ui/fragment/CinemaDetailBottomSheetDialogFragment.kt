/*
 * Shows a cinema's detail screen inside a bottom sheet that fills the whole screen. The companion
 * factories write one of three argument sets into the bundle: a cinema id with an optional
 * date-picker value, a slug with a date and a practical-info flag, or a slug with a showtime id
 * and a date. onViewCreated reads the same keys back and picks the matching CinemaDetailFragment
 * factory. It then places that child in the frame layout. onStart forces the sheet to full height
 * and the expanded state.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.galvitia.cgp.databinding.FragmentCinemaDetailDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.cytenix.Pathe2.R

class CinemaDetailBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<FragmentCinemaDetailDialogBinding>(FragmentCinemaDetailDialogBinding::inflate) {

    /**
     * Filled only from "param-id_cinema"; when it is set, it takes precedence over slug in
     * onViewCreated.
     */
    private var cinemaId: String? = null
    /**
     * Stays 0 unless the factory got a positive datePicker, because newInstance omits the key
     * otherwise and getLong falls back to 0.
     */
    private var datePickerLong = 0L

    private var slug: String? = null
    /**
     * Assigned in onViewCreated before the commit that places it.
     */
    private lateinit var cinemaDetailFragment: CinemaDetailFragment

    private var date: String? = null
    /**
     * Read with getBoolean and a false default, so it is non-null once the arguments are read.
     */
    private var infosPratiques: Boolean? = null
    private var idSeance: String? = null

    override fun getTheme(): Int = R.style.FullScreenBottomSheet

    /**
     * The dialog view exists by onStart, so design_bottom_sheet can be found. MATCH_PARENT height,
     * the expanded state and skipCollapsed together open the sheet at full screen height, and a
     * downward drag never stops at a peek height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
            view.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(view).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match those written by the companion factories.
        arguments?.let {
            cinemaId = it.getString("param-id_cinema", null)
            idSeance = it.getString("param-id-showtime", null)
            slug = it.getString("param-slug_cinema", null)
            date = it.getString("param-date_cinema", null)
            infosPratiques = it.getBoolean("param-infos_pratiques", false)
            datePickerLong = it.getLong("param-date_picker", 0L)
        }
        // Order of choice is id first, then slug with showtime, then slug alone. For example,
        // newInstanceSlugSeance("a", "42", null) leaves cinemaId null while slug and idSeance are
        // set, so the second branch runs.
        cinemaId?.let {
            cinemaDetailFragment = CinemaDetailFragment.newInstance(it, datePickerLong)
        } ?: run {
            if (slug != null && idSeance != null) {
                cinemaDetailFragment =
                    CinemaDetailFragment.newInstanceSlugSeance(slug!!, idSeance!!, date)
            } else if (slug != null) {
                cinemaDetailFragment = CinemaDetailFragment.newInstanceSlugDate(
                    slug!!,
                    date,
                    infosPratiques!!
                )
            }
        }
        // allowStateLoss lets the transaction go through even after the host state has been saved.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.frame_layout, cinemaDetailFragment)
        }
        binding.imageviewCloseCinema.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * With the default datePicker of 0, no date key is written.
         */
        fun newInstance(cinemaId: String, datePicker: Long = 0L) =
            CinemaDetailBottomSheetDialogFragment().apply {
                val bundle = bundleOf("param-id_cinema" to cinemaId)
                if (datePicker > 0) {
                    bundle.putLong("param-date_picker", datePicker)
                }
                arguments = bundle
            }

        /**
         * A null date is stored as a null string. A null infosPratiques writes no key, so
         * onViewCreated reads false.
         */
        fun newInstanceSlugDate(slug: String, date: String?, infosPratiques: Boolean?) =
            CinemaDetailBottomSheetDialogFragment().apply {
                val bundle = bundleOf(
                    "param-slug_cinema" to slug,
                    "param-date_cinema" to date,
                )
                infosPratiques?.let {
                    bundle.putBoolean("param-infos_pratiques", it)
                }
                arguments = bundle
            }

        /**
         * No infosPratiques key is written, but onViewCreated only reads it on the slug-only path.
         */
        fun newInstanceSlugSeance(slug: String, idSeance: String, date: String?) =
            CinemaDetailBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("param-slug_cinema", slug)
                    putString("param-id-showtime", idSeance)
                    putString("param-date_cinema", date)
                }
            }
    }
}
