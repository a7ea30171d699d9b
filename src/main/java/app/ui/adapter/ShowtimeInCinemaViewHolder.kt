/*
 * Fills one film row of a cinema's showtime list. bind must run before showtimeView is read,
 * because bind assigns that lateinit from the included layout. It sets the film's header views,
 * then shows either the no-showtime line or a nested vertical list that groups the showtimes by
 * version.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.data.model.db.getGenresDurationString
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterFilmShowtimeInCinemaBinding
import com.galvitia.cgp.databinding.AdapterShowtimeViewBinding
import com.galvitia.cgp.ui.adapter.ShowTimeMixedAdapter
import com.galvitia.cgp.ui.adapter.ShowTimeItem
import com.galvitia.cgp.utils.setTextWithContentRating
import com.galvitia.cgp.viewmodel.CalendarBaseViewModel
import net.cytenix.Pathe2.R

class ShowtimeInCinemaViewHolder(val binding: AdapterFilmShowtimeInCinemaBinding, val mContext: Context) : BaseViewHolder(binding.root, mContext) {
    /**
     * Reassigned to binding.include on every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showtimeView : AdapterShowtimeViewBinding

    /**
     * Shows one film of [cinema]'s day: its name and ratings, flag, genres and duration, poster and
     * warning, then [showTimes] (already filtered by [filter]) under their version titles; a tap
     * on a showtime goes to [listener]. Without showtimes the "no showtime" line shows instead.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bind(
        show: Show,
        showTimes: List<ShowTime>,
        cinema: Cinema,
        filter: FilterSeanceObject,
        viewModel: CalendarBaseViewModel,
        listener: SeanceClickListener
    ) {
        showtimeView = binding.include
        // The title text is the show name, a space, then whatever getImgContentRating returns for
        // this show; the two-argument callback passed here is empty.
        binding.textviewNameFilm.setTextWithContentRating(
            "${show.name} ${viewModel.getImgContentRating(show)}", mContext
        ) { _, _ -> }
        bindFlag(
            show.flag, show.isNew, binding.flagView, binding.flagView.textviewFlag,
            binding.flagView.iconHeartFlag, binding.flagView.icon3dFlag
        )
        binding.textViewGenresDurationFilm.text = show.getGenresDurationString(mContext)
        // A null, empty or whitespace-only warning hides the icon, and any other text shows it.
        binding.imageViewWarningFilm.visibility = if (show.warning.isNullOrBlank()) View.GONE else View.VISIBLE
        PicassoSingleton.pendingInit = false
        // If the shared instance is null, the whole chain is skipped and the poster view keeps its
        // earlier image, possibly from a previous bind of this holder. Otherwise the skeleton
        // drawable shows while the image loads, and a black background replaces it on failure.
        PicassoSingleton.instance?.load(show.poster?.getAuto())
            ?.placeholder(R.drawable.background_skeleton_poster)
            ?.error(R.drawable.background_black)
            ?.into(binding.imageviewPosterFilm)
        binding.constraintLayoutFilmCinemadetails.setOnClickListener { listener.onClickFilm(show.id) }

        // The loading skeleton is hidden on every bind, whether or not showtimes follow.
        showtimeView.layoutSkeleton.root.visibility = View.GONE
        val recyclerView = showtimeView.recyclerviewSeanceAdaptercinemaseance
        if (showTimes.isEmpty()) {
            showtimeView.linearLayoutNoseanceFilm.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            showtimeView.linearLayoutNoseanceFilm.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // Nested scrolling is turned off so the inner list does not take scroll gestures from
            // the list that contains it.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // A new adapter is built on each bind. Each version-to-showtimes pair from
            // groupShowTimesByVersion becomes one ShowTimeItem.Grouped, so three showtimes in two
            // versions give two items, kept in the order that groupShowTimesByVersion returns
            // them.
            recyclerView.adapter = ShowTimeMixedAdapter(
                mContext,
                viewModel.groupShowTimesByVersion(showTimes).map { (version, versionShowTimes) ->
                    ShowTimeItem.Grouped(version, versionShowTimes)
                },
                viewModel,
                listener
            )
        }
    }

    companion object {
        const val defaultType = 0
    }

}
