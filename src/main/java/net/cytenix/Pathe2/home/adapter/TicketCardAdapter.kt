/*
 * Fills a RecyclerView with the cards already attached to the current transaction, followed by
 * entry rows where a further card number and pin can be typed or scanned from a QR code. setCards
 * stores the card list, row count and ticket schedule, decides whether the user's own card should
 * prefill the entry rows, then redraws the list. Positions below the card list size show a stored
 * card with a delete button, and later positions show entry forms. Entry rows ask
 * TransactionService to add a card and get the result over the EventBus, subscribing only while a
 * scan or submission is pending and removing each sticky event they handle.
 */
package net.cytenix.Pathe2.home.adapter

import com.google.zxing.integration.android.IntentIntegrator

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Card
import net.cytenix.Pathe2.data.entity.ScheduleTickets
import net.cytenix.Pathe2.data.entity.Ticket
import net.cytenix.Pathe2.data.entity.TransactionCard
import net.cytenix.Pathe2.events.CardAddedEvent
import net.cytenix.Pathe2.events.QRCodeScannedEvent
import net.cytenix.Pathe2.events.ScanCancelledEvent
import net.cytenix.Pathe2.images.TransactionService
import net.cytenix.Pathe2.images.UserService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The injected services are filled in during init, so the context's application must be a
 * BiosApplication before any setter or holder uses them.
 */
class TicketCardAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var bus: EventBus
    @Inject
    lateinit var transactionService: TransactionService
    @Inject
    lateinit var userService: UserService

    private var cards: List<TransactionCard>? = null
    /**
     * Comes from the caller and may exceed the card list size; every extra position becomes an
     * entry row.
     */
    private var itemCount: Int = 0
    /**
     * Set by updateEmptyState and read by every entry row on bind.
     */
    private var showEmptyCard: Boolean = false
    /**
     * Handed to entry rows when they are created, so a holder built before a later setCards keeps
     * the schedule it was given.
     */
    private var scheduleTickets: ScheduleTickets? = null

    init {
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    fun setCards(data: List<TransactionCard>,
                 itemCount: Int,
                 authorizationType: Ticket.AuthorizationType,
                 scheduleTickets: ScheduleTickets) {
        cards = data
        this.itemCount = itemCount
        this.scheduleTickets = scheduleTickets
        // With no user card, showEmptyCard keeps whatever value an earlier call left.
        userService.card?.let { updateEmptyState(it, data, authorizationType) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemViewType(i: Int): Int {
        // The elvis operator binds tighter than >, so a null list counts as size 0. For example, 2
        // cards and an itemCount of 3 give card rows at 0 and 1 and an entry row at 2.
        return if (cards?.size ?: 0 > i) VIEW_TYPE_CARD else VIEW_TYPE_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is CardViewHolder) {
            // With no card list set, the row stays unbound.
            cards?.let { holder.bindCard(it[i]) }
        } else {
            val emptyHolder = holder as EmptyViewHolder
            emptyHolder.fillCardNumber(showEmptyCard)
            // Passing false enables both fields, so a recycled row does not stay locked from an
            // earlier submission.
            emptyHolder.setInputsEnabled(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (i) {
            VIEW_TYPE_CARD -> {
                val cardView = inflater.inflate(R.layout.item_card_added, parent, false)
                CardViewHolder(cardView, transactionService)
            }
            VIEW_TYPE_EMPTY -> {
                val emptyCardView = inflater.inflate(R.layout.item_card_empty, parent, false)
                EmptyViewHolder(emptyCardView, bus, transactionService, userService, scheduleTickets)
            }
            else -> throw RuntimeException("Unexpected card adapter type: $i!")
        }
    }

    // The user's own card is prefilled only when it fits the authorization type and is not attached yet
    private fun updateEmptyState(card: Card, list: List<TransactionCard>, type: Ticket.AuthorizationType) {
        // && binds tighter than ||, so each authorization type is paired with its own card type.
        val cardMatchesAuthorization = type == Ticket.AuthorizationType.UNLIMITED && card.cardType == Card.CardType.UNLIMITED ||
                type == Ticket.AuthorizationType.UNLIMITED_GOLD && card.cardType == Card.CardType.UNLIMITED_GOLD

        val cardNumber = card.cardNumber.toString()
        var isCardAttached = false
        // Numbers are compared as strings because the user's card number is converted with
        // toString before the check.
        for (c in list) {
            if (c.number == cardNumber) {
                isCardAttached = true
            }
        }
        showEmptyCard = cardMatchesAuthorization && !isCardAttached
    }

    class CardViewHolder(itemView: View, private val transactionService: TransactionService) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.titleTextView)
        lateinit var titleTextview: TextView
        @BindView(R.id.numberTextView)
        lateinit var numberTextView: TextView
        @BindView(R.id.deleteButton)
        lateinit var removeButton: View

        private var boundCard: TransactionCard? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindCard(transactionCard: TransactionCard) {
            titleTextview.text = transactionCard.owner
            numberTextView.text = transactionCard.number
            boundCard = transactionCard
        }

        @OnClick(R.id.deleteButton)
        fun onRemoveButtonClicked() {
            // Without a current transaction the click does nothing.
            val transactionId = transactionService.currentTransaction?.transactionId ?: return
            boundCard?.let {
                val cardNumber = it.number
                transactionService.removeCard(transactionId, cardNumber)
            }
        }
    }

    class EmptyViewHolder(itemView: View,
                          private val bus: EventBus,
                          private val transactionService: TransactionService,
                          private val userService: UserService,
                          private val scheduleTickets: ScheduleTickets?) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.cardNumberEditText)
        lateinit var cardNumberEditText: EditText
        @BindView(R.id.cardNumberLabel)
        lateinit var cardNumberLabel: TextView
        @BindView(R.id.cardNumberErrorLabel)
        lateinit var cardNumberErrorLabel: TextView
        @BindView(R.id.pincodeEditText)
        lateinit var cardPinEditText: EditText

        /**
         * Keeps the last scanned code so that fillCardNumber can restore it when the row is
         * rebound.
         */
        private var pendingCardNumber: String? = null

        init {
            ButterKnife.bind(this, itemView)

            addLabelWatcher(cardNumberEditText, cardNumberLabel)

            cardPinEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    val cardNumber = cardNumberEditText.text.toString()
                    val cardPin = cardPinEditText.text.toString()
                    // Submit the card as soon as a four digit pin is entered
                    if (charSequence.length == 4 && cardNumber.length > 6) {
                        val transactionId = transactionService.currentTransaction!!.transactionId
                        // Subscribes before the request goes out so that the sticky CardAddedEvent
                        // reaches this holder. The check avoids registering the same holder twice.
                        if (!bus.isRegistered(this@EmptyViewHolder)) {
                            bus.register(this@EmptyViewHolder)
                        }
                        // Passing true disables both fields until onCardAddedToTransactionEvent
                        // enables them again.
                        setInputsEnabled(true)
                        // Uses the category-specific call when the schedule has a current category
                        // and otherwise falls back to the plain addCard.
                        if (scheduleTickets != null && scheduleTickets.currentCategory != null) {
                            val category = scheduleTickets.currentCategory!!
                            transactionService.addCardForCategory(transactionId, cardNumber, cardPin, category.id)
                        } else {
                            transactionService.addCard(transactionId, cardNumber, cardPin)
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
        }

        @OnClick(R.id.cameraImage)
        fun onCameraClicked() {
            // Registers before the scan starts so that the scanned or cancelled event is delivered
            // here.
            if (!bus.isRegistered(this)) {
                bus.register(this)
            }
            // IntentIntegrator is built from an Activity, so the field's context is cast to one.
            val activity = cardPinEditText.context as Activity
            val integrator = IntentIntegrator(activity)
            integrator.setDesiredBarcodeFormats(*arrayOf("QR_CODE"))
            integrator.setPrompt(activity.getString(R.string.scan_a_qr_code))
            // Camera id 0 is passed to the scanner as the camera to open.
            integrator.setCameraId(0)
            integrator.setBeepEnabled(false)
            integrator.setOrientationLocked(false)
            integrator.initiateScan()
        }

        /**
         * Because the subscription is sticky, an event posted before this holder registered is
         * still delivered when it registers. Removing the event stops it from being replayed on a
         * later registration.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        fun onCardAddedToTransactionEvent(event: CardAddedEvent) {
            bus.removeStickyEvent(event)
            setInputsEnabled(false)

            // On failure the error text is shown and the typed values stay. On success the pending
            // number is dropped and the pin is cleared, so the four-digit check has to be met
            // again before the next submission.
            if (!event.isSuccess) {
                cardNumberErrorLabel.visibility = View.VISIBLE
                cardNumberErrorLabel.text = event.error.message
            } else {
                pendingCardNumber = null
                cardPinEditText.setText("")
            }
            // Each result ends the subscription; the next scan or pin entry registers again.
            bus.unregister(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        fun onQRCodeScanCanceledEvent(event: ScanCancelledEvent) {
            bus.removeStickyEvent(event)
            // A cancelled scan only ends the subscription and leaves the fields unchanged.
            bus.unregister(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        fun onQRCodeScannedEvent(event: QRCodeScannedEvent) {
            bus.removeStickyEvent(event)
            pendingCardNumber = event.code
            // Setting the text also fires the label watcher, so the number label appears.
            cardNumberEditText.setText(event.code)
            bus.unregister(this)
        }

        /**
         * The flag has the opposite meaning of enabled: true locks both fields while a request is
         * pending, and false unlocks them.
         */
        fun setInputsEnabled(isSending: Boolean) {
            cardNumberEditText.isEnabled = !isSending
            cardPinEditText.isEnabled = !isSending
        }

        fun fillCardNumber(showEmptyCard: Boolean) {
            val userCard = userService.card
            // The user's own card takes precedence over a scanned number. When neither applies,
            // the field keeps the text it already has.
            if (showEmptyCard && userCard != null) {
                cardNumberEditText.setText(userCard.cardNumber.toString())

            } else if (pendingCardNumber != null) {
                cardNumberEditText.setText(pendingCardNumber)
            }
        }

        protected fun addLabelWatcher(editText: EditText, label: TextView) {
            editText.addTextChangedListener(LabelVisibilityWatcher(label))
        }

        /**
         * Shows the label only while the field holds text. INVISIBLE keeps the label's space in
         * the layout, so the form does not shift.
         */
        internal class LabelVisibilityWatcher(private val label: TextView) : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val text = charSequence.toString()
                label.visibility = if (TextUtils.isEmpty(text)) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable) {}
        }
    }

    companion object {
        /**
         * Returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private val VIEW_TYPE_CARD = 0
        private val VIEW_TYPE_EMPTY = 1
    }
}
