/*
 * Fills one cinema row of a comparison list: the cinema name, which opens a detail bottom sheet
 * when tapped, and a nested RecyclerView of its showtimes. The result of ConstantCommon.isCHOrNL()
 * decides the nested layout. When it is true, the showtimes are grouped with
 * viewModel.groupShowTimesByVersion and listed vertically, one item per group. Otherwise each
 * showtime is its own item in a horizontal list. Each bind with showtimes builds a new layout
 * manager and a new ShowTimeMixedAdapter.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.databinding.AdapterCinemasCompareSeancesBinding
import com.galvitia.cgp.ui.fragment.CinemaDetailBottomSheetDialogFragment
import com.galvitia.cgp.utils.ConstantCommon
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.viewmodel.CinemasViewModel

class ListeCinemasCompareAdapterViewHolder (
    val binding: AdapterCinemasCompareSeancesBinding,
    val mContext: Context,
    val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var adapter: ShowTimeMixedAdapter

    companion object {
        /**
         * The binding is inflated against parent with attachToParent false, so RecyclerView can
         * attach the root view itself.
         */
        fun getInstance(
            parent: ViewGroup,
            mContext: Context,
            fragmentManager: FragmentManager
        ): ListeCinemasCompareAdapterViewHolder {
            return ListeCinemasCompareAdapterViewHolder(
                AdapterCinemasCompareSeancesBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                ), mContext, fragmentManager
            )
        }
    }

    fun bind(
        viewModel: CinemasViewModel, seanceViewClickListener: SeanceClickListener,
        cinema: Cinema, showTimes: List<ShowTime>
    ) {
        binding.textCinemaName.text = cinema.name
        // The listener captures the cinema from this bind, and the next bind replaces it. The
        // bottom sheet is shown under the tag "cinemaDetail".
        binding.textCinemaName.setOnClickListener {
            CinemaDetailBottomSheetDialogFragment.newInstance(cinema.id)
                .show(fragmentManager, "cinemaDetail")
        }
        // With no showtimes the name is hidden. On this path the nested list is hidden too and
        // its adapter is left as it was.
        if (showTimes.isEmpty()) {
            binding.textCinemaName.visibility = View.GONE
            binding.recyclerviewSeancesCinemaCompare.visibility = View.GONE
        } else {
            binding.textCinemaName.visibility = View.VISIBLE
            // Inside this block, the local layoutManager hides the RecyclerView property of the
            // same name, which is why setLayoutManager is called explicitly.
            with(binding.recyclerviewSeancesCinemaCompare) {
                this.visibility = View.VISIBLE
                // Nested scrolling is turned off so the inner list does not take scroll events
                // that belong to the outer list.
                setNestedScrollingEnabled(false)
                // The grouping is computed on both branches, but only the grouped branch uses it.
                val groupedShowTimes = viewModel.groupShowTimesByVersion(showTimes)
                var showTimeItems: List<ShowTimeItem>?
                var layoutManager: LinearLayoutManager
                if (ConstantCommon.isCHOrNL()) {
                    // Each map entry becomes one Grouped item, in the map's own entry order. For
                    // example, two versions give two vertical rows, whatever the number of
                    // showtimes.
                    showTimeItems = groupedShowTimes.entries.map { (version, showTimes) ->
                        ShowTimeItem.Grouped(version, showTimes)
                    }
                    layoutManager = LinearLayoutManager(
                        mContext,
                        RecyclerView.VERTICAL,
                        false
                    )
                } else {
                    // Each showtime becomes one Single item. For example, five showtimes give five
                    // items side by side.
                    showTimeItems = showTimes.map {
                        ShowTimeItem.Single(it)
                    }
                    layoutManager = LinearLayoutManager(
                            mContext,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                }
                // The new layout manager and the new adapter replace whatever an earlier bind set
                // on this holder.
                setLayoutManager(
                    layoutManager
                )
                setAdapter(
                    ShowTimeMixedAdapter(
                        mContext,
                        showTimeItems,
                        viewModel,
                        seanceViewClickListener
                    )
                )
            }
        }
    }
}
