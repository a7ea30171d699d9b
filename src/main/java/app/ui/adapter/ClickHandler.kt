/*
 * One click listener whose behaviour is chosen by clickType. translatorService and v are untyped
 * and are cast in onClick to whatever the chosen branch needs, so a caller has to pass objects
 * that match that branch, or the cast throws ClassCastException. Branches 0, 1, 2 and 7 forward a
 * search item to a SearchItemListener. The other branches open a genre, a tag or a show time, open
 * a purchase link or a pass link, skip a movie waiting for a rating, or show a dialog listing
 * seats. The secondary constructor fixes clickType at 5.
 */
package app.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.NotationCountdownViewHolder
import listener.CinepassLinkOpener
import app.ui.listener.GenreListener
import app.ui.listener.SeanceClickListener
import app.ui.listener.SearchItemListener
import app.ui.listener.TagListener
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.utils.CommonUtils
import com.galvitia.cgp.data.model.db.HistorySearch
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.ui.fragment.CustomDialogFragment
import com.galvitia.cgp.viewmodel.TicketViewModel
import io.realm.RealmList
import net.cytenix.Pathe2.R
import java.util.ArrayList

class ClickHandler(
    val clickType: Int,
    val translatorService: Any?,
    val v: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(clickType) {
            0 -> {
                // A bare "as" statement smart-casts translatorService for the lines after it.
                translatorService as SearchItemListener
                // v!! throws NullPointerException if no item was given.
                translatorService.selectSearchItemExplorer(v!!)
            }

            1 -> {
                translatorService as SearchItemListener
                val item = v as HistorySearch
                translatorService.selectSearchItemExplorer(item)
            }

            2 -> {
                // A null listener just skips the call, but v must still be a non-null Show or the
                // cast throws.
                val listener = translatorService as SearchItemListener?
                val item = v as Show
                listener?.selectSearchItemExplorer(item)
            }

            3 -> {
                translatorService as GenreListener
                val v = v as Tag
                translatorService.onClickGenre(v)
            }

            4 -> {
                translatorService as TagListener
                val v = v as Tag
                val holder = v
                translatorService.openTag(holder)
            }

            5 -> {
                translatorService as TicketViewModel
                // Here v is a view holder, and it supplies the Context for both the analytics
                // event and the browser intent.
                val holder = v as CardsListViewHolder
                val viewContext = holder.context
                val params = MarquageParams(
                    eventCategory = "account::my_cinecartes",
                    eventAction = "click_buy",
                    eventLabel = "Acheter une CinéCarte",
                    event_name = "buy_cinecarte",
                    cta_name = "Acheter une CinéCarte",
                    bloc_name = "my_cinecartes",
                    event_location = "my_account"
                )
                (translatorService.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(params, viewContext, "buy_cinecarte")

                val context = holder.context
                val url = context.getString(R.string.url_achat_giftcard)
                val i = Intent(Intent.ACTION_VIEW, url.toUri())
                // If no app can handle the URL, the click does nothing, instead of throwing
                // ActivityNotFoundException.
                if (i.resolveActivity(context.packageManager) != null) {
                    context.startActivity(i)
                }
            }

            6 -> {
                // In this branch translatorService is the clicked TextView and is used only for
                // its context; the opener may be null, and then nothing is opened.
                val holder = translatorService as TextView
                val opener = v as CinepassLinkOpener?
                val target = ("https://www.cinemas.example/" + holder.context.getString(R.string.label_ticket_my_subscription_pass_discover_offer_link))

                opener?.openCinepassURL(target)
            }

            7 -> {
                val listener = translatorService as SearchItemListener?
                val item = v as News
                listener?.selectSearchItemExplorer(item)
            }

            8 -> {
                translatorService as NotationCountdownViewHolder
                val v = v as ArrayList<MovieToNote>
                val layoutManager = translatorService.binding.recylerlabelMovieNotation.layoutManager as LinearLayoutManager

                // Example: if the first visible position is 0, currentItem is 1, so v[0] is
                // ignored and advance receives 1.
                val currentItem = layoutManager.findFirstVisibleItemPosition() + 1
                // A null listener skips the ignore call, but the row still advances and the event
                // is still sent.
                translatorService.listener?.ignoreMovie(v[currentItem - 1])

                translatorService.advance(currentItem)

                val params = MarquageParams(
                    eventCategory = "account::bloc_film_ratings",
                    eventAction = "decline_rating",
                    eventLabel = "Pas maintenant",
                    event_name = "decline_rating",
                    cta_name = "Pas maintenant",
                    bloc_name = "film_ratings",
                    event_location = "my_account"
                )
                (translatorService.profileViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(params, translatorService.context, "decline_rating")
            }

            9 -> {
                translatorService as SeanceClickListener
                val v = v as ShowTime
                if (CommonUtils.isClickAllowed(0)) {
                    translatorService.onClickShowTime(v)
                }
            }

            else -> {
                // Every clickType not listed above lands here, including negative values and
                // values above 9.
                translatorService as TicketSectionViewHolder
                val v = v as RealmList<*>
                val holder = v
                val seats = holder

                val bundle = Bundle().apply {
                    // The seats are joined with ", ", and the title counts them, so three seats
                    // give "3 places".
                    putString("param-warning", seats.joinToString())
                    putString("param-warning-title", "${seats.size} places")
                }
                val customDialogFragment = CustomDialogFragment()
                customDialogFragment.arguments = bundle
                customDialogFragment.show(translatorService.fragmentManager, "modal")
            }
        }
    }

    /**
     * Sets clickType to 5, the purchase branch, whose casts expect exactly a TicketViewModel and a
     * CardsListViewHolder.
     */
    constructor(
        translatorService: TicketViewModel,
        v: CardsListViewHolder,
        binding: FragmentManager
    ) : this(5, translatorService, v)
}
