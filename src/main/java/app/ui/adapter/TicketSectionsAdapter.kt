/*
 * Builds the two-row wallet list. The screen hands in tickets, cards and the account through the
 * setters, and the rows read those fields when bound. Row 0 nests a horizontal TicketsAdapter that
 * reads the outer tickets directly and wires its taps to the detail sheet and to the ticket
 * fragment's fast-food callbacks. Row 1 binds the account holder with one chosen card.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.util2.formatDate
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Ticket
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.databinding.TicketSectionBinding
import com.galvitia.cgp.databinding.ViewTicketSectionItemBinding
import com.galvitia.cgp.ui.adapter.AccountPathAndCardsViewHolder
import com.galvitia.cgp.ui.fragment.BottomSheetTicketDetailFragment
import com.galvitia.cgp.ui.fragment.TicketFragmentCommon
import com.galvitia.cgp.utils.CPGUtils
import com.galvitia.cgp.viewmodel.TicketViewModel
import listener.CinepassLinkOpener
import net.cytenix.Pathe2.R

/**
 * The wallet's list: item 0 the tickets of the signed-in user (a horizontal list that snaps from
 * ticket to ticket), item 1 the user's account card with its QR code.
 */
class TicketSectionsAdapter(
    private val context: Context,
    private val viewModel: TicketViewModel,
    private val fastFoodListener: TicketFragmentCommon,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setters replace these fields without any change notice, so new values appear only once
     * the rows are bound again.
     */
    private var tickets: List<Ticket> = emptyList()
    private var cards: List<Card>? = null
    private var mUserAccount: UserAccount? = null
    /** The ticket the list is scrolled to when it is next bound. */
    var scrollPosition = 0

    fun setTickets(tickets: List<Ticket>) {
        this.tickets = tickets
    }

    fun setCards(cards: List<Card>?) {
        this.cards = cards
    }

    fun setMUserAccount(userAccount: UserAccount?) {
        this.mUserAccount = userAccount
    }

    /**
     * Both links open the web tunnel through the view model, each with its own request code.
     */
    private val cinepassLinkOpener = object : CinepassLinkOpener {
        override fun openCinepassURL(url: String) = viewModel.openWebViewTunnel(url, 6001)
        override fun openBonCinepassURL(url: String) = viewModel.openWebViewTunnel(url, 6003)
    }

    /**
     * The count stays two even with no tickets or no account.
     */
    override fun getItemCount(): Int = 2

    /**
     * The position is the view type, so row 0 always gets the ticket holder and row 1 the account
     * holder.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            // The snap helper is attached once, when the holder is made, because a RecyclerView
            // takes only one fling listener and a second helper would throw.
            TicketListViewHolder(
                fragmentManager, TicketSectionBinding.inflate(LayoutInflater.from(context), parent, false), context, fastFoodListener
            ).also { PagerSnapHelper().attachToRecyclerView(it.binding.recyclerViewReservation) }
        } else {
            AccountPathAndCardsViewHolder.getInstance(fragmentManager, parent, context, 1, mUserAccount, viewModel)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketListViewHolder -> {
                val list = holder.binding.recyclerViewReservation
                // Each bind sets a new layout manager and a new TicketsAdapter, so the inner list
                // redraws every ticket and starts from the first unless scrollPosition moves it.
                list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                list.adapter = TicketsAdapter()
                // Out-of-range positions are skipped; with 3 tickets, a scrollPosition of 3 leaves
                // the list at the start.
                if (scrollPosition in tickets.indices) list.scrollToPosition(scrollPosition)
            }
            is AccountPathAndCardsViewHolder -> {
                // Picks the first card whose type is neither FID nor CB and whose active flag is
                // true; a null flag, no match or null cards give no card.
                val card = cards?.firstOrNull { it.type != "FID" && it.type != "CB" && it.active == true }
                holder.bind(mUserAccount, card, null, cinepassLinkOpener)
            }
        }
    }

    /** One ticket a row: film, cinema, day, room, version, seats and QR code; a tap opens its detail. */
    private inner class TicketsAdapter : RecyclerView.Adapter<TicketSectionViewHolder>() {

        override fun getItemCount(): Int = tickets.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketSectionViewHolder =
            TicketSectionViewHolder(
                fragmentManager, ViewTicketSectionItemBinding.inflate(LayoutInflater.from(context), parent, false),
                context, viewModel, fastFoodListener
            )

        override fun onBindViewHolder(holder: TicketSectionViewHolder, position: Int) {
            val ticket = tickets[position]
            val binding = holder.binding
            binding.textviewFilmNameTicketwallet.text = ticket.movieName
            binding.textviewCinemaNameTicketwallet.text = ticket.cinemaName
            // Shows the weekday name, day/month and 24-hour time of the ticket's start.
            binding.textviewDayNameTicketwallet.text = formatDate("EEEE dd/MM HH:mm", ticket.startShowingDateWithTimezone)
            binding.textviewRoomNumberTicketwallet.text = ticket.auditoriumNumber.orEmpty()
            binding.textviewVersionTicketwallet.text = ticket.versionLabel
            binding.textviewPlacesAvailableTicketwallet.text =
                context.getString(R.string.tag_nbre_places, ticket.seatsCount)
            // Without a seat list the listener is removed, so a reused row does not open another
            // ticket's seats.
            ticket.seatsList?.let { seats ->
                binding.textviewPlacesAvailableTicketwallet.setOnClickListener(ClickHandler(-1, holder, seats))
            } ?: binding.textviewPlacesAvailableTicketwallet.setOnClickListener(null)
            // The QR code encodes the order reference, sized by a dimension resource.
            CPGUtils.getBitmapImageQRCode(context, R.dimen.qcode_prepay_width_height, ticket.orderRef, binding.imageviewQrcode)
            binding.layoutTicketItem.setOnClickListener {
                BottomSheetTicketDetailFragment.newInstance(ticket.orderRef)
                    .show(fragmentManager, BottomSheetTicketDetailFragment.TAG_TICKET_DETAIL_FRAGMENT)
            }
            // The voucher and order links show only when their lists are non-empty; a null list
            // hides them just as an empty one does.
            binding.viewVoucherLayout.visibility = if (ticket.drinkAndBites.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.viewVoucherLayout.setOnClickListener { fastFoodListener.openVouchersBottomSheet(ticket) }
            binding.viewCommandsLayout.visibility = if (ticket.concessions.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.viewCommandsLayout.setOnClickListener { fastFoodListener.displayCommandList(ticket.orderRef) }
            // Click and serve shows only when eligibility is true; null hides it.
            binding.buyClickServeLayout.visibility = if (ticket.isCSEligible == true) View.VISIBLE else View.GONE
            binding.buyClickServeLayout.setOnClickListener {
                // The view model decides at tap time whether to open the order with the
                // click-and-serve link or to show an alert.
                if (viewModel.isDisplayBuyClickAndServe(ticket)) fastFoodListener.openFastFoodCommand(ticket.orderRef, ticket.csUrl)
                else fastFoodListener.displayAlert(ticket.orderRef)
            }
        }
    }
}
