/*
 * Suspends for two seconds, then wires the calendar button to open the date picker and marks the
 * days that have show times on the day tab layout.
 */
package com.galvitia.cgp.ui.fragment

import android.view.View
import com.galvitia.cgp.utils.ItemTabViewUtils
import kotlinx.coroutines.delay

internal suspend fun FilmDetailFragment.setupCalendarAfterDelay(itemTabViewUtils: ItemTabViewUtils) {
    delay(2000)
    // A null binding after the delay skips all of this wiring.
    _binding?.run {
        calendarCommonView.selectCalendarButton.setOnClickListener(
                this@setupCalendarAfterDelay::onCalendarButtonClick
        )

        itemTabViewUtils.markDaysWithShowTime(dayHasShowTime, calendarCommonView.tablayoutCalendarDay, dates)
    }
}

private fun FilmDetailFragment.onCalendarButtonClick(v: View) {
    showCalendarPickupFragment(datePicker, dayHasShowTime, 3)
}
