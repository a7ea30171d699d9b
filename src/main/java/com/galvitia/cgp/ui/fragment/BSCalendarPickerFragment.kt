/*
 * Shows a bottom-sheet calendar for picking one day and hands the picked day back to the caller.
 * newInstance stores the preselected time and the showtime days as strings in the arguments.
 * onViewCreated parses those strings into highlightDates and the latest date, sends the screen
 * tracking, and sets up the CalendarPickerRecyclerView. The selectable range runs from today to an
 * end date derived from the latest showtime. Picking a day stores its epoch milliseconds in three
 * places: the default shared preferences, ConnectionBaseFragment.sharedDatePicker and a fragment
 * result. The sheet then closes.
 */
package com.galvitia.cgp.ui.fragment


import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import callback.CalendarCallback
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.databinding.FragmentCalendarPickerBinding
import com.galvitia.cgp.ui.widget.calendar.utilites.SelectionMode
import com.galvitia.cgp.ui.widget.calendar.view.CalendarPickerRecyclerView
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.google.android.gms.maps.model.LatLng
import app.util2.AppUtils
import model.DayData
import item.CalendarItem
import net.cytenix.Pathe2.R
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BSCalendarPickerFragment : BaseBottomSheetDialogFragment<FragmentCalendarPickerBinding>(
    FragmentCalendarPickerBinding::inflate
) {

    /**
     * Epoch milliseconds of the day to preselect; 0, the default when the argument is missing,
     * means no preselection.
     */
    private var datePicker : Long = 0

    private var daysHasShowtime: ArrayList<String>? = null
    /**
     * The latest day parsed from daysHasShowtime, or null when none parsed; it widens the
     * calendar's end date.
     */
    private var maxDate: Date? = null

    private lateinit var calendarPickerRecyclerView: CalendarPickerRecyclerView
    private lateinit var imageViewCloseCalendar: ImageView


    /**
     * Days with a showtime that parsed successfully; strings for which parseDashedDate returns
     * null are skipped.
     */
    private val highlightDates = arrayListOf<Date>()

    private val mViewModel: CinemaDetailViewModel by lazy {
        createMViewModel()
    }

    private fun createMViewModel(): CinemaDetailViewModel {
        val factory = factory
        return ViewModelProvider(this@BSCalendarPickerFragment, factory)[CinemaDetailViewModel::class.java]
    }



    /**
     * The cast assumes the view model's marking logic is a MarquageEventLogicImpl; any other type
     * throws ClassCastException.
     */
    private fun sendMarking() {
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).postOnMainThread("calendrier_screen")
    }

    /**
     * Sends the screen name and page category as user properties through the same cast as
     * sendMarking.
     */
    private fun sendTrackingScreenViewToFirebase() {
        val params = MarquageParams(
            screen_name = "calendar_screen",
            page_category = "cinemas/movies")
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(
            currentContext,
            params = params
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tag = tagClassName
        val message = "$tagClassName onViewCreated"
        AppLogger.logger?.let { logger ->
            CommonHelpers.logDebug(tag, " : ", message, logger)
        }

        // With no arguments, datePicker stays 0, highlightDates stays empty and maxDate stays
        // null.
        arguments?.let { args ->
            datePicker = args.getLong("param-date_picker")

            daysHasShowtime = args.getStringArrayList("param-day-has-showtime")
            daysHasShowtime?.let { daysHasShowtime->
                daysHasShowtime.forEach {
                    val date = AppUtils.parseDashedDate(it)
                    date?.let {
                        highlightDates.add(date)
                        // Keeps the latest date whatever the list order: for parsed days on the
                        // 5th, 2nd and 9th of a month, maxDate ends on the 9th.
                        if (maxDate == null || date.after(maxDate)) {
                            maxDate = date
                        }
                    }
                }
            }
        }
        daysHasShowtime?.forEach {
            val highlightMessage = "highlightDates $it"
            AppLogger.logger?.debug("sdqfsdfsdfsdfsd : $highlightMessage")
        }

        sendMarking()
        sendTrackingScreenViewToFirebase()

        calendarPickerRecyclerView = binding.calendarRecyclerview
        imageViewCloseCalendar = binding.imageviewCloseCalendar


        val mininumAllowedDate = AppUtils.dateOfWeekday(AppUtils.currentDate(),4, 0)
        val maximumAllowedDate = AppUtils.dateOfWeekday(AppUtils.currentDate(),3, 7)

        val myCoordinate: LatLng = MapConstants.franceCenter

        binding.updateDateTextView.text = currentContext.getString(
            R.string.text_calendar_update_date,
            "",
            "")

        binding.updateDateTextView.visibility = View.VISIBLE

        // Single-date selection in the device's locale and time zone
        with(calendarPickerRecyclerView) {
            layoutManager = LinearLayoutManager(this@BSCalendarPickerFragment.context)
            handleRecomposition = true
            sticky = true
            selectionMode = SelectionMode.SINGLE
            locale = Locale.getDefault()
            timeZone = TimeZone.getDefault()
            toast = null
            refresh()
        }

        // The range runs from today to the later of thirtyDaysFromNow() and the last day with a showtime
        val minDate = AppUtils.currentDate()
        val maxDate = maxDate?.let {
            if(it.after(AppUtils.thirtyDaysFromNow())){
                maxDate
            }else{
                AppUtils.thirtyDaysFromNow()
            }
        }?: AppUtils.thirtyDaysFromNow()

        calendarPickerRecyclerView.apply {
            setMinimumAndMaximumDate(minDate, maxDate)
            markDatesAsHighlightedAndShowtime(highlightDates)
            // Skips preselection when no date was passed in.
            if (datePicker > 0){
                selectSingleDate(Date(datePicker))
            }

            setCalendarCallback(object : CalendarCallback {
                override fun onDateSelected(dayData: CalendarItem) {
                    // Assumes the calendar hands back DayData; any other CalendarItem throws
                    // ClassCastException.
                    val selectedDay = dayData as DayData
                    // Saved under DATE_PICKER_PREF so the choice is still there after this sheet
                    // is gone.
                    PreferenceManager.getDefaultSharedPreferences(currentContext).edit {
                        putLong(
                            DATE_PICKER_PREF,
                            selectedDay.date.time
                        )
                    }
                    ConnectionBaseFragment.sharedDatePicker = selectedDay.date.time
                    // The caller receives this under RESULT_KEY_DATE_SELECTED, with the picked
                    // day's epoch milliseconds as a Long under DATE_PICKER.
                    setFragmentResult(
                        RESULT_KEY_DATE_SELECTED,
                        bundleOf(DATE_PICKER to selectedDay.date.time)
                    )
                    // Closes the sheet once all three outputs are written, so a single tap both
                    // picks the day and ends the dialog.
                    dismiss()
                }
            })
        }

        imageViewCloseCalendar.setOnClickListener {
            dismiss()
        }
    }

    companion object{
        private const val NUMBER_DAY_DISPLAY_ON_CALENDAR = 30
        /**
         * The argument keys here must match the ones onViewCreated reads. dateList holds the
         * strings that are parsed with parseDashedDate, and datePicker is epoch milliseconds, with
         * 0 meaning no preselection.
         */
        fun newInstance(datePicker :Long, dateList: ArrayList<String>) = BSCalendarPickerFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("param-day-has-showtime", dateList)
                putLong("param-date_picker", datePicker)
            }
        }

        const val RESULT_KEY_DATE_SELECTED = "bs_calendar_date_selected"
        const val DATE_PICKER = "date_picker"
        const val DATE_PICKER_PREF = "date_picker_pref"
    }

}
