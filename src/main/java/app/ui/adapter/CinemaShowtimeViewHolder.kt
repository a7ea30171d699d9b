/*
 * Binds one cinema row in a film's showtime list: a header with the cinema name, city and
 * favourite heart, and below it either the showtimes grouped by version in a nested list or an
 * empty state. The bind method chooses among three empty states: a filter message with its own
 * call-to-action when filtering removed everything, a button pointing at a next date when
 * getNextDate returns one, or a message ending in the bound date in italics. Every click goes to
 * the given SeanceClickListener, tagged with a type constant so one callback can tell the sources
 * apart.
 */
package app.ui.adapter

import com.galvitia.cgp.ui.adapter.ShowTimeMixedAdapter
import com.galvitia.cgp.ui.adapter.ShowTimeItem
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SeanceClickListener
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import app.util2.AppUtils
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.getCityZipText
import com.galvitia.cgp.databinding.AdapterCinemaShowtimeInFilmBinding
import com.galvitia.cgp.utils.MapConstants
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.FilmViewModel
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import net.cytenix.Pathe2.R

/**
 * mContext is used for string lookups and is handed to the nested adapter; the binding's root is
 * the row view.
 */
class CinemaShowtimeViewHolder(
    val binding: AdapterCinemaShowtimeInFilmBinding,
    val mContext: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * When showtimes is null, only the header is bound and the skeleton placeholder is left as it
     * is. An empty list shows an empty state, and a non-empty list fills the nested list. Each
     * branch sets only the views it names, so the views it skips keep their state from the
     * holder's previous bind.
     */
    fun bindCinemaShowtimes(
        cinema: Cinema,
        showtimes: List<ShowTime>?,
        viewModel: FilmViewModel,
        cinemasViewModel: CinemasViewModel,
        show: Show?,
        seanceViewClickListener: SeanceClickListener,
        filtered: Boolean,
        date: Date
    ) {
        binding.adapterShowtimeView.root.visibility = View.VISIBLE
        binding.linearlayoutCinemaAdaptercinemaseance.visibility = View.VISIBLE
        val textviewNameAdaptercinemaseance: TextView = binding.textviewNameAdaptercinemaseance
        val textviewCityAdaptercinemaseance: TextView = binding.textviewCityAdaptercinemaseance
        val linearlayoutCinemaAdaptercinemaseance: View =
            binding.linearlayoutCinemaAdaptercinemaseance
        val imageviewHeartSeanceview: ImageButton =
            binding.imageviewFavoriteCinema

        // The favourite lookup uses refFavorite, not id, and an empty result means the cinema is
        // not a favourite. preferencesHelper must be a CPGPreferencesHelper, or the cast throws.
        val cinemaId = cinema.refFavorite
        val isFavorite = (viewModel.preferencesHelper as CPGPreferencesHelper).getIDFavoriteCinema(cinemaId)
        // Single-cinema mode hides the heart whatever the favourite state is; otherwise the icon
        // is the add or the filled drawable, depending on the lookup.
        if (viewModel.isSingleCinemaMode) {
            imageviewHeartSeanceview.visibility = View.GONE
        } else if (isFavorite.isEmpty()) {
            imageviewHeartSeanceview.visibility = View.VISIBLE
            imageviewHeartSeanceview.setImageResource(R.drawable.ic_fav_add)
        } else {
            imageviewHeartSeanceview.visibility = View.VISIBLE
            imageviewHeartSeanceview.setImageResource(R.drawable.ic_favorite_white)
        }
        // Heart and header taps share one callback and are told apart by type: CINE for the heart,
        // OPEN_DETAIL_CINE for the header.
        imageviewHeartSeanceview.setOnClickListener {
            seanceViewClickListener.onSeanceFooterViewHolderCtaClick(
                dest = cinema,
                type = SeanceClickListener.SEANCE_FOOTER_TYPE_CINE
            )
        }


        binding.layoutShowtimeFilm.visibility = View.VISIBLE


        linearlayoutCinemaAdaptercinemaseance.setOnClickListener {
            seanceViewClickListener.onSeanceFooterViewHolderCtaClick(
                dest = cinema,
                type = SeanceClickListener.SEANCE_FOOTER_TYPE_OPEN_DETAIL_CINE
            )
        }

        textviewNameAdaptercinemaseance.text = cinema.name
        textviewCityAdaptercinemaseance.text = cinema.getCityZipText()

        if (showtimes != null) {
            // Data has arrived, so the loading skeleton is hidden in both the empty and the
            // non-empty branch.
            binding.adapterShowtimeView.layoutSkeleton.root.visibility = View.GONE
            if (showtimes.isEmpty()) {
                binding.adapterShowtimeView.recyclerviewSeanceAdaptercinemaseance.visibility =
                    View.GONE
                binding.adapterShowtimeView.linearLayoutNoseanceFilm.visibility = View.VISIBLE
                binding.adapterShowtimeView.textviewNextseanceFilm.visibility = View.VISIBLE

                //If "No seance" caused by filter --> different text + CTA
                if (filtered) {
                    binding.adapterShowtimeView.textviewNextseanceFilm.text =
                        mContext.getString(R.string.no_seance_filter_text)
                    binding.adapterShowtimeView.buttonNextseanceFilm.text =
                        mContext.getString(R.string.no_seance_filter_cta)
                    // This click carries the currently bound date, tagged EMPTY_STATE_FILTER.
                    binding.adapterShowtimeView.buttonNextseanceFilm.setOnClickListener {
                        seanceViewClickListener.onEmptyStateViewSeanceClick(
                            dest = date,
                            type = SeanceClickListener.EMPTY_STATE_FILTER
                        )
                    }
                    binding.adapterShowtimeView.buttonNextseanceFilm.visibility = View.VISIBLE
                    binding.adapterShowtimeView.noSessionsBgImage.visibility = View.GONE
                } else {

                    // show must be non-null whenever the list is empty and unfiltered, or the !!
                    // throws. A non-null result drives the next-session button, and null falls
                    // through to the dated message.
                    val nextDate = viewModel.getNextDate(cinema.id, show!!.id)

                    if (nextDate != null) {
                        binding.adapterShowtimeView.root.visibility = View.VISIBLE
                        binding.adapterShowtimeView.textviewNextseanceFilm.visibility = View.GONE
                        binding.adapterShowtimeView.textviewNoSession.visibility = View.GONE
                        binding.adapterShowtimeView.noSessionsBgImage.visibility = View.VISIBLE
                        binding.adapterShowtimeView.buttonNextseanceFilm.visibility = View.VISIBLE
                        binding.adapterShowtimeView.buttonNextseanceFilm.text =
                            mContext.getString(
                                R.string.button_nextseance_film,
                                AppUtils.formatDate(
                                    mContext.getString(R.string.button_nextseance_film_date_format),
                                    nextDate
                                )
                            )
                        // Unlike the filter case, this click carries nextDate rather than the
                        // bound date, tagged EMPTY_STATE_BUTTON.
                        binding.adapterShowtimeView.buttonNextseanceFilm.setOnClickListener {
                            seanceViewClickListener.onEmptyStateViewSeanceClick(
                                dest = nextDate,
                                type = SeanceClickListener.EMPTY_STATE_BUTTON
                            )
                        }


                    } else {
                        // Message in normal style followed by the date in italic
                        val emptyStateMessage =
                            mContext.getString(R.string.cinemas_empty_state_message) + " "
                        // The date shown here is the bound date, because nextDate is null in this
                        // branch.
                        val formattedDate = AppUtils.formatDate("EEEE dd MMMM yyyy", date)
                        val builder = SpannableStringBuilder(emptyStateMessage + formattedDate)
                        // The two spans split the text at the message length. For example, a
                        // 20-character message (trailing space included) and an 18-character date
                        // give NORMAL over 0..20 and ITALIC over 20..38.
                        builder.setSpan(
                            StyleSpan(Typeface.NORMAL),
                            0,
                            emptyStateMessage.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        builder.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            emptyStateMessage.length,
                            builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.adapterShowtimeView.textviewNextseanceFilm.text = builder
                        binding.adapterShowtimeView.buttonNextseanceFilm.visibility = View.GONE
                        binding.adapterShowtimeView.noSessionsBgImage.visibility = View.GONE
                    }

                }
            } else {
                // For a non-empty list, the empty-state layout and background image are hidden and
                // the nested list takes their place.
                binding.adapterShowtimeView.noSessionsBgImage.visibility = View.GONE
                binding.adapterShowtimeView.root.visibility = View.VISIBLE
                binding.adapterShowtimeView.linearLayoutNoseanceFilm.visibility = View.GONE
                binding.adapterShowtimeView.buttonNextseanceFilm.visibility = View.VISIBLE
                //recyclerview
                val versionShowTimesList: MutableList<ShowTimeItem.Grouped> = mutableListOf()
                binding.adapterShowtimeView.recyclerviewSeanceAdaptercinemaseance.apply {
                    visibility = View.VISIBLE
                    // With nested scrolling turned off, the outer list handles scroll gestures and
                    // this inner list does not scroll on its own.
                    isNestedScrollingEnabled = false
                    val showtimesGroupedByVersion = cinemasViewModel.groupShowTimesByVersion(
                        showtimes
                    )
                    val center: LatLng = MapConstants.franceCenter
                    showtimesGroupedByVersion.forEach {
                        val version = it.key
                        val showTimesList = it.value
                        versionShowTimesList.add(ShowTimeItem.Grouped(version, showTimesList))
                    }
                    // Inside apply, context is the RecyclerView's own context, while the adapter
                    // below receives mContext.
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // A new adapter replaces the previous one on every bind, so nothing from an
                    // earlier cinema carries over into the nested list.
                    adapter = ShowTimeMixedAdapter(
                        mContext,
                        versionShowTimesList,
                        cinemasViewModel,
                        seanceViewClickListener
                    )
                }
            }
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }

}
