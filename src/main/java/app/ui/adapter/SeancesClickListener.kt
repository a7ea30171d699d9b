/*
 * Loads more seances for a cinema row when it is clicked. It raises the owning adapter's
 * maxSeances by 2 and hides the row's alert. It then asks the film view model for seances by
 * cinema and date, passing both the new and the old limit, through performOnBackOutOnMain with the
 * view model's scheduler provider. SeancesCallback handles the result, errors are only logged, and
 * the subscription is added to the view model's compositeDisposable.
 */
package app.ui.adapter

import android.view.View
import app.ui.adapter.FilmDetailPagerAdapter
import app.ui.adapter.SeancesCallback
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import java.util.Date

class SeancesClickListener(
    filterAdapter: FilmDetailPagerAdapter,
    private val holder: CinemasInFilmViewHolder,
    private val position: Int,
    private val date: Long
) : View.OnClickListener {
    private val owner: FilmDetailPagerAdapter

    init {
        owner = filterAdapter
    }

    override fun onClick(view: View) {

        val owner = owner
        owner.cinemaDetailCallback.setupViewPagerCallback()

        val previousMaxSeances = owner.maxSeances
        // maxSeances lives on the adapter and is shared by its rows; for example, 4 becomes 6, and
        // 4 is passed as the previous limit.
        owner.maxSeances = previousMaxSeances + 2
        holder.messageAlertLayout.visibility = View.GONE
        val filmViewModel = owner.filmViewModel
        // The compare status is read once and given to both the query and the callback, so they
        // use the same value.
        val cinemaCompareStatus = filmViewModel.getCinemaCompareStatus()
        val cinemasAndDate = (
            owner.filmViewModel.getSeancesByCinemasAndDate(
                Date(date),
                false,
                owner.show,
                owner.maxSeances,
                cinemaCompareStatus,
                previousMaxSeances
            )
        ).performOnBackOutOnMain(filmViewModel.schedulerProvider)

        val loadSeances = SeancesCallback(owner, position, cinemaCompareStatus, holder, date)

        cinemasAndDate
            .subscribe(
                loadSeances, { error ->
                    AppLogger.logger?.error("SeancesClickListener : loadAdditionalCinemas error ${error.message}") })
            .also { filmViewModel.compositeDisposable.add(it) }
    }

}
