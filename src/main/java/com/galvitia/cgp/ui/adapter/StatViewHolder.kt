/*
 * Fills one RecyclerView row with a user's statistics: a genre pie chart, total time spent split
 * into days, hours and minutes, counts of bookings and rated movies, and the most visited cinema.
 * bind sets up the all-statistics link, then shows and fills the statistics block only when
 * ConstantCommon.isFROrNL() is true. It does the filling through bindUserInfo. The booking count
 * and the visited cinema's name are also sent as contact attributes through AirshipUtils, so those
 * attributes are set only in that same case.
 */
package com.galvitia.cgp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.model.db.tunnel.MovieCategory
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.databinding.ViewStatBinding
import com.galvitia.cgp.utils.AirshipUtils
import com.galvitia.cgp.utils.ChartUtils
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import io.realm.RealmList

@SuppressLint("SetTextI18n")
class StatViewHolder(
    var binding: ViewStatBinding,
    var context: Context,
    private val myAccountViewModel: MyAccountViewModel
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false, since the RecyclerView attaches the item view itself.
         */
        fun getInstance(
            parent: ViewGroup,
            context: Context,
            myAccountViewModel: MyAccountViewModel
        ): StatViewHolder {
            val binding = ViewStatBinding.inflate(LayoutInflater.from(context), parent, false)
            return StatViewHolder(binding, context, myAccountViewModel)
        }
    }

    fun bind(userAccount: UserAccount) {
        // Setting the listener on every bind replaces the previous one, so a recycled holder never
        // keeps a stale click handler.
        binding.moreStatisticLayout.textviewAllStatistics.setOnClickListener {
            val url = "https://stats.cinema.example/" + context.getString(R.string.url_stat_auth0)
            myAccountViewModel.openWebViewTunnel(
                url,
                6007,
                false
            )
        }

        // In the hidden case none of the bind helpers run, so no analytics attribute is sent and
        // the hidden views are not updated.
        if (ConstantCommon.isFROrNL()) {
            binding.moreStatisticLayout.root.visibility = View.VISIBLE
            bindUserInfo(userAccount)
        } else binding.moreStatisticLayout.root.visibility = View.GONE
    }


    private fun bindFilmsReservation(userAccount: UserAccount) {
        val airshipUtils = AirshipUtils()
        val layoutState = binding.moreStatisticLayout.layoutState

        // A null count is sent and shown as 0, so the attribute and the label always agree.
        airshipUtils.setContactAttribute("nb_bookings_12M", userAccount.statNbEventsSeen ?: 0)


        layoutState.textViewBookingmovieMyfilter.text = (userAccount.statNbEventsSeen ?: 0).toString()
        layoutState.textViewNotedmovieMyfilter.text =  (userAccount.statNbMoviesRated ?: 0).toString()

        layoutState.textViewBookingmovieMyprofil.text =context.getString(R.string.film_reservation_profile)
        layoutState.textViewCinemavisitedSubtitle.text =context.getString(R.string.cinema_more_frequented)

        // INVISIBLE rather than GONE keeps both text views in the layout, so one slot stays
        // reserved whichever of them is shown.
        if (userAccount.cinemaVisited.isNullOrEmpty()) {
            layoutState.textViewCinemavisited.visibility = View.INVISIBLE
            layoutState.textViewNoCinemavisited.visibility = View.VISIBLE
        } else {
            layoutState.textViewCinemavisited.visibility = View.VISIBLE
            layoutState.textViewNoCinemavisited.visibility = View.INVISIBLE
            // The stored reference is resolved to a Theater through the view model's Realm source.
            // If no theater is found, the label gets null text and the attribute gets an empty
            // string.
            userAccount.cinemaVisited?.let {
                val theater: Theater? = myAccountViewModel.realmDataSource.getTheaterByRefVista(it)
                layoutState.textViewCinemavisited.text = theater?.name
                airshipUtils.setContactAttribute("last_visit", theater?.name ?: "")
            }
        }
    }

    /**
     * The same time value goes through three DateUtils helpers, one for each displayed unit.
     */
    private fun bindDataTimeSpent(time: Int) {
        val layoutTimeSpent = binding.moreStatisticLayout.layoutTimeSpent

        layoutTimeSpent.textViewTimepastMyprofil.text = context.getString(R.string.spent_time_profile)
        layoutTimeSpent.textViewJourtimepastMyprofil.text = DateUtils.getDaysSpentFromTime(time).toString()
        layoutTimeSpent.textViewHourtimepastMyprofil.text = DateUtils.getHoursSpentFromTime(time).toString()
        layoutTimeSpent.textViewMinutetimepastMyprofil.text  = DateUtils.getMinutesSpentFromTime(time).toString()

    }

    private fun bindGenreChart(userAccount: UserAccount) {
        val genres: RealmList<MovieCategory>? = userAccount.statFavoriteMovieCategory

        // The chart section is hidden for a null or empty list, so setupPieChart is only ever
        // given genres to draw.
        if (genres.isNullOrEmpty()) {
            binding.moreStatisticLayout.layoutStatistic.root.visibility = View.GONE

        }else{
            binding.moreStatisticLayout.layoutStatistic.root.visibility = View.VISIBLE
            val chartUtils = ChartUtils()
            chartUtils.setupPieChart(binding.moreStatisticLayout.layoutStatistic.pieChart, genres)
        }
    }

    /**
     * The steps run in a fixed order: chart, time spent, then reservations. A missing time
     * statistic is passed as 0.
     */
    private fun bindUserInfo(userAccount: UserAccount) {
        bindGenreChart(userAccount)
        bindDataTimeSpent(userAccount.statNbTimeSpent?: 0)
        bindFilmsReservation(userAccount)
    }
}
