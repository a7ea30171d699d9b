/*
 * After a two-second wait, gathers every date with showtimes at any given cinema, points the
 * calendar button at a picker over those dates and marks them on the day tabs.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.utils.ItemTabViewUtils
import kotlinx.coroutines.delay

internal suspend fun CinemasFragment.refreshViewPagerTabs(
    cinemas: List<Cinema>,
    itemTabViewUtils: ItemTabViewUtils
) {
    delay(2000);

    // The view may have been destroyed during the delay
    val binding = _binding ?: return

    // Joins each cinema's dates in list order, keeping first occurrences only; an empty cinema
    // list gives an empty list.
    val dates = (
        cinemas.asSequence()
            .flatMap { cinema -> mViewModel.getDateHasShowTimeByCinemaId(cinema.id) }
    ).distinct().toCollection(ArrayList())


    binding.calendarCommonView.selectCalendarButton.setOnClickListener {
        showCalendarPickupFragment(datePicker, dates, 3)
    }
    // The local dates are the days to mark, while this.dates is the fragment's own property.
    itemTabViewUtils.markDaysWithShowTime(
        dates,
        binding.calendarCommonView.tablayoutCalendarDay,
        this.dates
    )
}
