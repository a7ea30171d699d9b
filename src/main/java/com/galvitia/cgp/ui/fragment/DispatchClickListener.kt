/*
 * Routes a view click to one of several handlers chosen by an integer kind fixed at construction,
 * passing up to three stored objects cast to the types that handler expects. Kinds 0 to 8 hand the
 * objects to handlers on fragment classes or io.didomi.sdk classes. Kinds 9 to 15 and the fallback
 * run inline, opening a film, trailer, sheet or news item through a listener, and most of them
 * also send a tracking event through a MarquageEventLogicImpl. The fields are untyped, so the kind
 * and the argument types must agree at construction; a mismatch only shows up as a
 * ClassCastException when the click happens.
 */
package com.galvitia.cgp.ui.fragment

import app.ui.adapter.AdvantageViewHolder
import app.ui.adapter.CardsListViewHolder
import app.ui.adapter.CurrentFilmSliderViewHolder
import app.ui.adapter.EcardViewHolder
import app.ui.adapter.FilmSliderViewHolder
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.Item
import com.galvitia.cgp.data.model.db.Alert
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CurrentFilm
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.HomeFeaturing
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.Theater
import com.galvitia.cgp.data.model.db.getMainTrailer
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.viewmodel.EcardsViewModel
import com.galvitia.cgp.viewmodel.TicketViewModel
import io.didomi.sdk.am
import io.didomi.sdk.eb_2
import io.didomi.sdk.fb_2
import io.didomi.sdk.gm
import io.didomi.sdk.ib_2
import io.didomi.sdk.mc_2
import io.didomi.sdk.pb_2
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.sb_2
import io.didomi.sdk.vl
import io.didomi.sdk.zl
import app.ui.listener.GenreListener
import listener.HomeButtonListener
import listener.OpenFilmListener

/**
 * Instances never change: every field is set once in a constructor and only read in onClick.
 */
class DispatchClickListener : View.OnClickListener {
    // selects the handler; each handler reads its own mix of first, second and third
    private val kind: Int
    private val second: Any?
    private val first: Any?
    private val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // The general constructor stores its first argument in second and its second argument in
        // first, so the casts in onClick name fields, not argument positions; e.g.
        // DispatchClickListener(a, b, c, 9) gives second = a, cast to Item, and first = b, cast to
        // Card.
        this.kind = kind
        this.second = first
        this.first = second
        this.third = third
    }

    /**
     * Fixes kind 1 for the practical-info handler and, unlike the general constructor, keeps
     * arguments in place: first is the Cinema, second the fragment, third the String.
     */
    constructor(first: Cinema?, second: BottomSheetTicketDetailFragment?, third: String?) {
        this.kind = 1
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * view may be null. Kinds 0 to 8 pass it through unchanged, kind 12 forwards it only when
     * non-null, and the other inline branches ignore it. Any kind outside 0 to 15 lands in the
     * news branch, where third must be a non-null News because of the !!, while a null title
     * becomes an empty string.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // For kinds 0, 2 and 3 the field second holds the fragment and first the model,
            // matching the swapped storage of the general constructor.
            0 -> BottomSheetTicketDetailFragment.onRouteClick(
                second as BottomSheetTicketDetailFragment,
                first as Theater,
                third as Ticket,
                view
            )
            1 -> BottomSheetTicketDetailFragment.onPracticalInfoClick(
                first as Cinema,
                second as BottomSheetTicketDetailFragment,
                third as String,
                view
            )
            2 -> CinemaDetailFragment.onAlertCloseClick(
                second as CinemaDetailFragment,
                first as MainActivity,
                third as Alert,
                view
            )
            3 -> FilmsFragment.onFilmsFilterClick(
                second as FilmsFragment,
                first as HomeFeaturing,
                third as String,
                view
            )
            // Kinds 4 to 8 pass the stored objects on with only the casts applied; only kind 4
            // accepts a null first, since it casts to a nullable type.
            4 -> eb_2.b(
                second as mc_2,
                first as sb_2?,
                third as eb_2,
                view
            )
            5 -> fb_2.c(
                second as AppCompatButton,
                first as fb_2,
                third as pb_2.a_2,
                view
            )
            6 -> gm.d(
                second as gm,
                first as zl.a_2,
                third as vl.e_2,
                view
            )
            7 -> ib_2.t(
                second as ib_2,
                first as PurposeCategory,
                third as Button,
                view
            )
            8 -> zl.b(
                second as am,
                first as vl.a_2,
                third as zl,
                view
            )
            9 -> {
                val item: Item = second as Item
                val card: Card = first as Card
                val holder: AdvantageViewHolder = third as AdvantageViewHolder
                // Opens the benefit sheet, then posts screenView and records user properties
                // naming the benefit, e.g. an item named Gold yields "benefit_detail: Gold" with
                // "my_account".
                BottomSheetAdvantageDetailFragment.newInstance(item, card)
                    .show(holder.fragmentManager, "BottomSheetAdvantageDetalFragment")
                (holder.myAccountViewModel.getMarquageEventLogic() as MarquageEventLogicImpl).postOnMainThread("screenView")
                val name = item.getName()
                val context = holder.context
                (holder.myAccountViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(
                    context,
                    MarquageParams(
                        "benefit_detail: " + name,
                        "my_account"
                    )
                )
            }
            // Only first and third are read here; second is ignored for this kind.
            10 -> {
                val categorie: Categorie = first as Categorie
                val listener: OpenFilmListener = third as OpenFilmListener
                // id "-3" opens the full list without a category filter
                val isAll = categorie.getId() == "-3"
                // With id "-3", openAllFilms gets (2, ""); any other category, e.g. id "7", gets
                // (-1, "7").
                listener.openAllFilms(
                    if (isAll) 2 else -1,
                    if (isAll) "" else categorie.getId()
                )
            }
            11 -> {
                val listener: OpenFilmListener = second as OpenFilmListener
                val film: CurrentFilm = first as CurrentFilm
                val holder: CurrentFilmSliderViewHolder = third as CurrentFilmSliderViewHolder
                // Opens the film by show id and the holder's position first, then sends
                // click_carousel with the film title as the last parameter.
                listener.openFilm(film.getShowId(), holder.getPosition())
                val title = film.getTitle()
                (holder.filmsViewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                    MarquageParams(
                        null,
                        null,
                        "catalog::home_carousel",
                        "click_carousel",
                        null,
                        "click_carousel",
                        null,
                        null,
                        "carousel",
                        "homepage",
                        null,
                        null,
                        title
                    ),
                    holder.context,
                    "click_carousel"
                )
            }
            12 -> {
                val ecard: Ecard = second as Ecard
                val holder: EcardViewHolder = first as EcardViewHolder
                val clickListener: View.OnClickListener = third as View.OnClickListener
                // The wrapped listener runs before tracking and only when a view is present, yet
                // the event below is still sent when view is null.
                view?.let { clickListener.onClick(it) }
                // getPriceVat is divided by 100 as a float and truncated, e.g. 1250 gives 12.5 and
                // then 12, and 1299 also gives 12.
                val price: Int = (ecard.getPriceVat() / 100.0f).toInt()
                val id: String = ecard.getId()
                val label: String = ecard.getLabel()
                val placesCount: String = ecard.getPlacesCount().toString()
                val viewModel: EcardsViewModel? = holder.ecardsViewModel
                // Tracking is skipped without error when either the view model or its event logic
                // is null; the other branches cast the event logic with no such check.
                if (viewModel != null) {
                    val marquageEventLogic = viewModel.mMarquageEventLogic
                    if (marquageEventLogic != null) {
                        (marquageEventLogic as MarquageEventLogicImpl).sendMarquageAsync(
                            "select_item",
                            ecard.getLabel(),
                            ecard.getId(),
                            holder.context,
                            MarquageParams(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "NL",
                                "android",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                id,
                                label,
                                "voucher",
                                placesCount,
                                false,
                                price
                            )
                        )
                    }
                }
            }
            13 -> {
                val listener: OpenFilmListener = second as OpenFilmListener
                val show: Show = first as Show
                val holder: FilmSliderViewHolder = third as FilmSliderViewHolder
                // Opens the film by Show id and holder position, then sends select_movie for the
                // wish-list screen under my_account.
                listener.openFilm(show.getId(), holder.getPosition())
                (holder.viewModel.getMarquageEventLogic() as MarquageEventLogicImpl).sendEventAsync(
                    MarquageParams(
                        null,
                        null,
                        "account::my_wish_list",
                        "select_movie",
                        "select_movie",
                        "select_movie",
                        null,
                        null,
                        "my_wish_list",
                        "my_account"
                    ),
                    holder.context,
                    "select_movie"
                )
            }
            14 -> {
                val trailerShow: Show = second as Show
                val listener: HomeButtonListener = first as HomeButtonListener
                val show: Show = third as Show
                // Trailer streams come from second while the Show passed on is third; when
                // getMainTrailer returns null, both stream arguments become null.
                val streams: Pair<String, String?>? = getMainTrailer(trailerShow)
                listener.openTrailer(
                    streams?.first,
                    streams?.second,
                    show,
                    null
                )
            }
            15 -> {
                val fragmentManager: FragmentManager = second as FragmentManager
                val viewModel: TicketViewModel = first as TicketViewModel
                val holder: CardsListViewHolder = third as CardsListViewHolder
                // The scan sheet is shown with tag "AddCardFragment" before add_cinecarte is sent;
                // the event logic comes from the TicketViewModel, and the holder only supplies the
                // context.
                ScanFragment().show(fragmentManager, "AddCardFragment")
                (viewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                    MarquageParams(
                        null,
                        null,
                        "account::my_cinecartes",
                        "add_cinecarte",
                        "Ajouter",
                        "add_cinecarte",
                        null,
                        null,
                        "my_cinecartes",
                        "my_account"
                    ),
                    holder.context,
                    "add_cinecarte"
                )
            }
            else -> (second as GenreListener).onClickNews(
                first as String,
                (third as News?)!!.title.orEmpty()
            )
        }
    }
}
