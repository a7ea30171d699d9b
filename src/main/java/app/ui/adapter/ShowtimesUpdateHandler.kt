/*
 * Takes the showtimes for one cinema, show and techno and fills the matching row. It first hides
 * the skeleton, then shows either a list of showtimes grouped by version or an empty state. It can
 * be called directly with a mutable list, or subscribed as an Rx Consumer, which copies the list
 * first. The empty state has three forms. A filter notice with a button appears when filtered. A
 * button that jumps to the next date appears when the view model knows one. Otherwise a message
 * with today's date appears.
 */
package app.ui.adapter

import com.galvitia.cgp.ui.adapter.ShowTimeMixedAdapter
import com.galvitia.cgp.ui.adapter.ShowTimeItem
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import app.ui.listener.SeanceClickListener
import net.cytenix.Pathe2.R
import app.util2.AppUtils
import java.util.Date
import io.reactivex.functions.Consumer

class ShowtimesUpdateHandler(
    val binding: CinemaShowtimeInTechnoViewHolder,
    val filtered: Boolean,
    val listener: SeanceClickListener,
    val date: Date,
    val viewModel: TechnoDetailViewModel,
    val calendarViewModel: CinemasViewModel,
    val techno: Techno,
    val show: Show,
    val cinema: Cinema
) :
    Function1
        < MutableList<ShowTime>, Unit >, Consumer<List<ShowTime>> {

    /** The showtimes as the observers of Rx receive them. */
    override fun accept(showTimes: List<ShowTime>) = invoke(ArrayList(showTimes))

    // Changes view visibility and text directly, so Android requires this to run on the main
    // thread.
    override fun invoke(showTimes: MutableList<ShowTime>) {
        binding.binding.skeletonSeancesCinemaShowtimeList.root.visibility = View.GONE
        binding.binding.constraintLayoutSeancesCinemaShowtimeList.visibility = View.VISIBLE
        val context = binding.context

        if (showTimes.isEmpty()) {

            binding.binding.linearLayoutNoseanceCinemaShowtimesTechno.visibility =
                View.VISIBLE
            binding.binding.recyclerviewSeanceCinemaShowtimesTechno.visibility = View.GONE
            binding.binding.textviewNextseanceFilm.visibility = View.VISIBLE
            // With filters active, no next date is looked up, and the button's wrapper gets the
            // selected date and 1.
            if (filtered) {
                binding.binding.textviewNextseanceFilm.text =
                    context.getString(R.string.no_seance_filter_text)
                binding.binding.buttonNextseanceFilm.text =
                    context.getString(R.string.no_seance_filter_cta)
                binding.binding.buttonNextseanceFilm.setOnClickListener(
                    EmptyStateClickWrapper(
                        listener,
                        date,
                        1
                    )
                )
                binding.binding.buttonNextseanceFilm.visibility = View.VISIBLE
                binding.binding.textviewNoSession.visibility = View.VISIBLE
                binding.binding.noSessionsBgImage.visibility = View.GONE
            } else {
                // Looked up by the techno, cinema and show IDs, where null means no later showtime
                // is known.
                val nextDate = viewModel.geTechnoShowNextDate(
                    techno.id, cinema.id, show.id
                )
                nextDate?.let { nextDate ->
                    binding.binding.textviewNextseanceFilm.visibility = View.GONE
                    binding.binding.textviewNoSession.visibility = View.GONE
                    binding.binding.noSessionsBgImage.visibility = View.VISIBLE
                    binding.binding.buttonNextseanceFilm.visibility = View.VISIBLE
                    // The next date is formatted with "EEEE dd MMMM", giving weekday, day number
                    // and month name, and inserted into the button string.
                    binding.binding.buttonNextseanceFilm.text =
                        context.getString(
                            R.string.button_nextseance_film,
                            AppUtils.formatDate("EEEE dd MMMM", nextDate)
                        )
                    // This wrapper gets the next date and 2, where the filtered branch passes the
                    // selected date and 1.
                    binding.binding.buttonNextseanceFilm.setOnClickListener(
                        EmptyStateClickWrapper(
                            listener,
                            nextDate,
                            2
                        )
                    )
                } ?: run {
                    // Uses the current system time, not the date given to this handler.
                    val currentDate =
                        AppUtils.formatDate(
                            "EEEE dd MMMM yyyy",
                            Date(System.currentTimeMillis())
                        )
                    val message =
                        context.getString(R.string.cinemas_empty_state_message) + currentDate
                    var text = "$message "
                    val spannable =
                        SpannableStringBuilder(
                            "$text"
                        )
                    // The whole message, including today's date and the trailing space, gets a
                    // normal style span.
                    spannable.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.ITALIC),
                        text.length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.binding.textviewNextseanceFilm.text = spannable
                    // There is no date to jump to, so the button is hidden and only the message is
                    // shown.
                    binding.binding.buttonNextseanceFilm.visibility = View.GONE
                    binding.binding.textviewNoSession.visibility = View.VISIBLE
                    binding.binding.noSessionsBgImage.visibility = View.GONE
                }
            }

        } else {
            binding.binding.noSessionsBgImage.visibility = View.GONE
            binding.binding.linearLayoutNoseanceCinemaShowtimesTechno.visibility = View.GONE
            binding.binding.recyclerviewSeanceCinemaShowtimesTechno.visibility = View.VISIBLE
            binding.binding.recyclerviewSeanceCinemaShowtimesTechno.isNestedScrollingEnabled = false
            // The cinemas view model groups the showtimes by version, and each group becomes one
            // ShowTimeItem.Grouped entry in the list.
            val groupedShowTimes = calendarViewModel.groupShowTimesByVersion(showTimes)
            val versionShowTimesList = groupedShowTimes.map { (version, showTimes) ->
                ShowTimeItem.Grouped(version, showTimes)
            }
            binding.binding.recyclerviewSeanceCinemaShowtimesTechno.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // A new adapter and layout manager are built on each call.
            binding.binding.recyclerviewSeanceCinemaShowtimesTechno.adapter = ShowTimeMixedAdapter(
                context,
                versionShowTimesList, calendarViewModel,listener
            )
        }

    }
}
