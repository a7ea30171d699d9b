/*
 * Shows vouchers in a RecyclerView list and, when selectable, lets the user toggle each voucher on
 * or off for the current transaction. replaceVouchers sorts incoming vouchers by expiry into a
 * local list and submits copies to the ListAdapter differ. deleteVoucher removes a voucher by
 * position from that same list. Each view holder binds one voucher and reads its selected state
 * back from its background colour. It posts select or deselect events on the EventBus and stays
 * registered only until an UpdateTransactionTicketsEvent or UpdateTicketsErrorEvent answers. The
 * companion's date formats are shared by all holders and the expiry comparator.
 */
package net.cytenix.Pathe2.home.adapter

import timber.log.Timber

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Transaction
import net.cytenix.Pathe2.data.entity.Voucher
import net.cytenix.Pathe2.events.UpdateTransactionTicketsEvent
import net.cytenix.Pathe2.events.ValidVoucherSelectedEvent
import net.cytenix.Pathe2.events.VoucherSelectedForTransactionEvent
import net.cytenix.Pathe2.events.VoucherUnselectedForTransactionEvent
import net.cytenix.Pathe2.events.errors.UpdateTicketsErrorEvent
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.inject.ImageLoader
import net.cytenix.Pathe2.voucher.VoucherDetailFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The adapter that displays the vouchers.  */
class VoucherAdapter(
    private val compositeSubscription: CompositeDisposable,
    val context: Context,
    private val selectable: Boolean
) : ListAdapter<Voucher, VoucherAdapter.VoucherViewHolder>(object : DiffUtil.ItemCallback<Voucher>() {
    /**
     * Content equality decides whether an existing row must be rebound; any changed field in the
     * Voucher makes the differ redraw it.
     */
    override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity is the voucher code, so a voucher whose code is unchanged but whose fields differ
     * is treated as an update, not a removal plus insertion.
     */
    override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
        return oldItem.voucherCode == newItem.voucherCode
    }
}) {
    // These lateinit services are filled by the init block at the bottom of the class; reading any
    // of them before injection throws.
    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var transactionService: TransactionService

    @Inject
    lateinit var bus: EventBus

    // Mirrors the list last submitted to the differ, because deleteVoucher indexes into it by
    // adapter position. Positions only line up while every submission goes through replaceVouchers
    // or deleteVoucher.
    private val vouchers = mutableListOf<Voucher>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_voucher_in_overview, parent, false)
        return VoucherViewHolder(view)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucher = getItem(position)
        // Passing the current transaction lets the holder show the booked stamp for vouchers
        // already used as ticket payment.
        holder.bind(voucher, transactionService.currentTransaction)
    }

    fun replaceVouchers(newVouchers: List<Voucher>) {
        vouchers.clear()
        // The comparator puts vouchers with no expiry date first, then orders the rest from latest
        // to earliest expiry.
        val sortedVouchers = newVouchers.sortedWith(VoucherExpiryComparator)
        vouchers.addAll(sortedVouchers)
        // A fresh copy is submitted so the differ receives a new list instance and later edits to
        // vouchers do not change the list it holds.
        super.submitList(vouchers.toList())
    }

    fun deleteVoucher(position: Int) {
        // Throws if position is outside the list; the row is removed locally before the server
        // call so the UI updates at once.
        val voucher = vouchers.removeAt(position)
        val deletion = userService.deleteVoucher(voucher.voucherCode)
        // Adding to the shared CompositeDisposable lets the owner cancel the request by disposing
        // it. A failure is only logged and the voucher is not put back in the list.
        compositeSubscription.add(deletion.subscribeBy(
            VoucherDeleteErrorLogger,
            VoucherDeletedLogger
        ))
        super.submitList(vouchers.toList())
    }

    /** ViewHolder for the vouchers.  */
    inner class VoucherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.parentView) var parentView: ViewGroup? = null
        @BindView(R.id.voucherImage) var voucherImage: ImageView? = null
        @BindView(R.id.titleTextView) var titleTextView: TextView? = null
        @BindView(R.id.descriptionTextView) var descriptionTextView: TextView? = null
        @BindView(R.id.expireTextView) var expireTextView: TextView? = null
        @BindView(R.id.errorMessage) var errorMessage: TextView? = null
        @BindView(R.id.ok_stamp) var okStamp: ImageView? = null
        @BindView(R.id.indeterminateBar) var indeterminateBar: View? = null
        @BindView(R.id.new_voucher_tag) var newVoucherTag: TextView? = null
        @BindString(R.string.my_vouchers_valid_until) var myVouchersValidUntil: String? = null
        /**
         * The two bound colours double as the selection state, which onContainerClick reads back
         * from the row background.
         */
        @BindColor(R.color.selected_voucher) var colorVoucherSelected: Int = 0
        @BindColor(R.color.transparent) var colorVoucherUnselected: Int = 0

        private var voucher: Voucher? = null
        /**
         * loading is true while a select or deselect request is awaiting its answer; clicks are
         * ignored until hideProgress clears it.
         */
        private var loading: Boolean = false
        /**
         * booked is set when the current transaction has a ticket paid with this voucher; a booked
         * row ignores selection clicks.
         */
        private var booked: Boolean = false

        init {
            // Sets UTC on the shared companion format each time a holder is created, so parsing in
            // formatExpiryDate and the comparator uses UTC from then on.
            isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.parentView)
        fun onContainerClick(viewGroup: ViewGroup) {
            if (selectable) {
                // The tag holds the voucher code set in bind.
                val voucherCode = viewGroup.tag as String
                val viewBackground = viewGroup.background

                // ignore clicks when loading or booked
                if (viewBackground is ColorDrawable && !loading && !booked) {
                    // Only a plain colour background is treated as state. Transparent (the colour
                    // bind sets) means unselected and becomes selected; the selected colour goes
                    // back to unselected. Any other colour does nothing.
                    val colorDrawable = viewBackground as ColorDrawable?
                    if (colorDrawable!!.color == colorVoucherUnselected && !booked) {
                        // handle click event to select the voucher
                        parentView!!.setBackgroundColor(colorVoucherSelected)
                        loading = true
                        postSelectEvent(voucherCode)
                    } else if (colorDrawable.color == colorVoucherSelected) {
                        // handle click event to deselect the voucher
                        parentView!!.setBackgroundColor(colorVoucherUnselected)
                        loading = true
                        postDeselectEvent(voucherCode)
                    }
                }
            } else {
                // In non-selectable mode a tap opens the detail view; in selectable mode that view
                // moves to the long press.
                voucher?.let {
                    VoucherDetailFragment.show(viewGroup.context as FragmentActivity, it)
                }
            }
        }

        @OnLongClick(R.id.parentView)
        fun onContainerLongClick(viewGroup: ViewGroup): Boolean {
            if (selectable) {
                voucher?.let {
                    VoucherDetailFragment.show(viewGroup.context as FragmentActivity, it)
                    // Returning true consumes the long press so the click handler does not also
                    // run; false lets the system carry on normally.
                    return true
                }
            }
            return false
        }

        private fun postSelectEvent(voucherCode: String) {
            postWithProgress(VoucherSelectedForTransactionEvent(voucherCode))
        }

        private fun postDeselectEvent(voucherCode: String) {
            postWithProgress(VoucherUnselectedForTransactionEvent(voucherCode))
        }

        private fun showProgress() {
            loading = true
            indeterminateBar!!.setVisibility(View.VISIBLE)
        }

        private fun hideProgress() {
            loading = false
            indeterminateBar!!.setVisibility(View.GONE)
        }

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        fun onUpdateTransactionTicketsErrorEvent(event: UpdateTicketsErrorEvent) {
            // Removing the sticky error stops it from being delivered again to the next holder
            // that registers.
            bus.removeStickyEvent(event)
            errorMessage!!.setVisibility(View.VISIBLE)
            // The message comes from the event itself, resolved against this row's context.
            errorMessage!!.setText(event.getMessage(itemView.context))
            hideProgress()
            if (bus.isRegistered(this)) {
                bus.unregister(this)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        fun onUpdateTransactionTicketsEvent(event: UpdateTransactionTicketsEvent) {
            // Re-checks the booked state against the updated transaction, which also hides the
            // progress bar. Unlike the error handler, this event is not removed and stays sticky
            // for later subscribers.
            updateTicketState(event.transaction)
            if (bus.isRegistered(this)) {
                bus.unregister(this)
            }
            bus.post(ValidVoucherSelectedEvent())
        }

        private fun postWithProgress(`object`: Any) {
            // The holder registers only while a request is pending, and before posting so the
            // answer can reach it. On registering, EventBus at once delivers any sticky event of
            // the subscribed types already posted.
            if (!bus.isRegistered(this)) {
                bus.register(this)
            }
            showProgress()
            bus.post(`object`)
        }

        fun bind(voucherToSet: Voucher, transaction: Transaction?) {
            // Holders are recycled, so every view below is reset for the new voucher rather than
            // relying on earlier state.
            voucher = voucherToSet

            val imageId = voucherToSet.image
            if (imageId != null) {
                ImageLoader.with(voucherImage!!)
                        .load(imageService.getImageUrl(imageId, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT))
                        .dontAnimate()
                        .centerCrop()
                        .into(voucherImage!!)
            } else {
                // Clearing the pending load stops an image requested for a previous voucher from
                // arriving into this recycled row.
                ImageLoader.with(voucherImage!!).clear(voucherImage!!)
                voucherImage!!.setImageDrawable(null)
            }

            errorMessage!!.setVisibility(View.GONE)
            newVoucherTag!!.setVisibility(if (voucherToSet.new) View.VISIBLE else View.GONE)
            titleTextView!!.setText(voucherToSet.title)
            descriptionTextView!!.setText(voucherToSet.description)

            // Parses the "yyyy-MM-dd" string and renders it as day, full Dutch month name and
            // year. A missing or unparseable date hides the expiry line.
            val formattedExpiryDate = formatExpiryDate(voucherToSet.expiryDate)
            if (formattedExpiryDate != null) {
                val validUntil = myVouchersValidUntil
                // If the string resource is unbound, the expiry text and visibility are left as
                // they were.
                if (validUntil != null) {
                    expireTextView!!.setText(
                        String.format(validUntil, formattedExpiryDate)
                    )
                    expireTextView!!.setVisibility(View.VISIBLE)
                }
            } else {
                expireTextView!!.setVisibility(View.GONE)
            }

            parentView!!.setTag(voucherToSet.voucherCode)
            // Every bound row starts unselected; selection lives only in the background colour and
            // is not kept per voucher.
            parentView!!.setBackgroundColor(colorVoucherUnselected)

            // Reset here because updateTicketState can only set booked to true, never back to
            // false.
            booked = false
            updateTicketState(transaction)
        }

        /**
         * Find and check the voucher associated with this holder's position, if it is booked.
         */
        fun updateTicketState(transaction: Transaction?) {
            // A ticket belongs to this voucher when its paymentRef equals the voucher code; any
            // one match marks the row booked.
            transaction?.tickets?.forEach { ticket ->
                if (voucher?.voucherCode == ticket.paymentRef) {
                    booked = true
                }
            }

            if (booked) {
                okStamp!!.setVisibility(View.VISIBLE)
            } else {
                okStamp!!.setVisibility(View.GONE)
            }

            // Ends any pending request, clearing loading so clicks are accepted again.
            hideProgress()
        }

        /** Formats an expiry date for display.  */
        private fun formatExpiryDate(expiryDateString: String?) : String? {
            // A null date gives null, which bind turns into a hidden expiry line.
            expiryDateString ?: return null

            try {
                // A parse that yields null or throws ParseException also gives null; the exception
                // is logged.
                val expiryDate = isoDateFormat.parse(expiryDateString) ?: return null
                return displayDateFormat.format(expiryDate)
            } catch (e: ParseException) {
                Timber.e(e, "Unable to parse date.")
            }

            return null
        }
    }

    // SimpleDateFormat instances shared by every holder. isoDateFormat is internal so
    // VoucherExpiryComparator can parse with the same pattern.
    companion object {
        /** The expiry date in the ISO8601 format.  */
        internal val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("nl"))

        /** The expire date in a more human readable format.  */
        private val displayDateFormat = SimpleDateFormat("d MMMM yyyy", Locale("nl"))
    }

    init {
        // Property initializers above run first, so vouchers exists by now. The injected services
        // become usable only after this call.
        BiosApplication.fromContext(context)
                .biosComponent
                .inject(this)
    }
}
