/*
 * Shows a user's prepaid cards in a RecyclerView, or a single empty-state row with buy and add
 * buttons when the list has no cards. The adapter chooses the holder type from whether the list is
 * empty, and getItemCount reports one row in that case so exactly one empty holder is built.
 * MyPrepaidsViewHolder.bind sizes the card, picks its background and QR colours, then styles it by
 * its type string. Most of these steps treat a card as expired when its validityDate falls before
 * toStartOfDay(Date()); a null date counts as not expired. EmptyPrepaidsViewHolder sends a
 * tracking event on each button tap and then opens a purchase route chosen by country flag, or the
 * scan dialog.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.tunnel.Prepaid
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.databinding.AdapterEmptyPrepaidBinding
import com.galvitia.cgp.databinding.AdapterPrepraidBinding
import com.galvitia.cgp.ui.fragment.EcardsFragment
import com.galvitia.cgp.ui.fragment.ScanFragment
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.utils.DeviceUtils
import com.galvitia.cgp.utils.TextUtils
import listener.AccountNavigationListener
import com.galvitia.cgp.viewmodel.TicketViewModel
import java.util.Date

/**
 * The adapter only reads prepaidList and never changes it. mViewModel is used only by the
 * empty-state holder, and openCardListener only by the card holders.
 */
class MyPrepaidsAdapter(
    val supportFragmentManager: FragmentManager, var mContext: Context,
     private  var prepaidList: List<Prepaid>,
    var mViewModel: TicketViewModel, private var openCardListener: AccountNavigationListener?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored and the choice rests on the list alone, so a list is shown either
     * entirely as cards or as the one empty-state row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (prepaidList.isEmpty()) {
            EmptyPrepaidsViewHolder.getInstance(parent, mContext, supportFragmentManager)
        } else {
            MyPrepaidsViewHolder.getInstance(parent, mContext)
        }
    }

    override fun getItemCount(): Int {
        // For example, 0 prepaids gives 1 row for the empty state, and 3 prepaids give 3 card
        // rows.
        return if (prepaidList.isEmpty()) 1 else prepaidList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyPrepaidsViewHolder -> {
                // Several bind steps change colour, alpha or visibility only in some branches and
                // do not restore defaults. Turning off recycling means each holder is bound once,
                // so styles from an earlier item cannot carry over.
                holder.setIsRecyclable(false)
                // The list size goes to bind because the card width depends on whether there is
                // more than one card.
                holder.bind(prepaidList[position], openCardListener,prepaidList.size)
            }
            is EmptyPrepaidsViewHolder -> {
                holder.setIsRecyclable(false)
                holder.bind( mViewModel)
            }
        }
    }

    /**
     * Holds one prepaid card row. bind must run its steps in order, because the type-specific step
     * overwrites text that the earlier steps leave alone.
     */
    class MyPrepaidsViewHolder(
        val binding: AdapterPrepraidBinding,
        var context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun getInstance(parent: ViewGroup, context: Context): MyPrepaidsViewHolder {
                val binding = AdapterPrepraidBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return MyPrepaidsViewHolder(binding, context)
            }
        }

        fun bind(
            prepaid: Prepaid,
            mOpenCardListener: AccountNavigationListener?,
            size: Int,
        ) {
            resizeCardLayout(size)
            setupCardBackground(prepaid)
            setupQRCodeColors(prepaid)
            handleCards(prepaid, mOpenCardListener)

        }

        /**
         * The screen width is converted from dp back to pixels using the display density, so the
         * result is in the same unit as layoutParams.width.
         */
        private fun resizeCardLayout(sizeItems: Int) {
            val layoutParams = binding.cardViewCineCard.layoutParams as ConstraintLayout.LayoutParams
            val density = context.resources.displayMetrics.density
            val widthScreen = (DeviceUtils.getWidthScreenInDp(context) * density).toInt()
            val paddingRight = context.resources.getDimension(R.dimen.padding_right_layout_prepay).toInt()
            val paddingLeft = context.resources.getDimension(R.dimen.padding_left_layout_prepay).toInt()
            // As an example, take a 360dp screen at density 2, so widthScreen is 720px, and assume
            // both paddings resolve to 16px. With several cards the width is 720 - (16+16)*2 =
            // 656. With one card it is 720 - (16*2 + 16) = 672.
            val width = if (sizeItems > 1) widthScreen - (paddingRight + paddingLeft) * 2 else widthScreen - (paddingLeft * 2 + (8 * density).toInt())
            layoutParams.width = width
            binding.cardViewCineCard.layoutParams = layoutParams
        }
        private fun setupCardBackground(itemData: Prepaid) {
            // When isAuth0 is false, cardMask 1 to 4 selects a coloured placeholder. Any other
            // value, including null, hides the image with INVISIBLE, which keeps its layout space.
            if (!ConstantCommon.isAuth0()) {
                val drawableRes = when (itemData.cardMask) {
                    1 -> R.drawable.card_place_red
                    2 -> R.drawable.card_place_orange
                    3 -> R.drawable.card_place_yellow
                    4 -> R.drawable.card_place_gris
                    else -> null
                }
                if (drawableRes != null) {
                    binding.imageViewBgCardplace.apply {
                        setImageResource(drawableRes)
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.imageViewBgCardplace.visibility = View.INVISIBLE
                }
            }else{
                // With isAuth0 true, the background reflects only whether the card has expired. A
                // null validityDate falls back to false and gives the normal background.
                val isExpired = itemData.validityDate?.before(toStartOfDay(Date())) ?: false
                val bgResId = if (isExpired) R.drawable.bg_cine_card_grey else R.drawable.bg_cine_card

                binding.imageViewBgCardplace.setImageResource(bgResId)
            }
        }

        private fun setupQRCodeColors(itemData: Prepaid) {
            // Only the expired case changes the display button, to a grey style with a grey QR
            // icon. Otherwise the button keeps its layout defaults.
            if (itemData.validityDate?.before(toStartOfDay(Date())) == true) {
                binding.textViewDisplayCardplace.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.grey_alpha_20))
                    background = ContextCompat.getDrawable(context, R.drawable.background_grey_100_rounded_medium)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_qr_code_grey, 0, 0, 0)
                }
            }
        }

        /**
         * Applies the gunmetal and white title colours only to expired cards that fall into the
         * "other" branch of handleCards.
         */
        fun setupTextsOtherCards(prepaid: Prepaid) {
            if (prepaid.validityDate?.before(toStartOfDay(Date())) == true) {
                binding.textViewTitleCineCard.setTextColor(ContextCompat.getColor(context, R.color.gunmetal))
                binding.textViewTitleCineCard2.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setBackgroundColor(ContextCompat.getColor(context, R.color.gunmetal))
                }
            }
        }

        /**
         * Does the same for the two voucher text views, and is called only from the VOUCHER
         * branch.
         */
        fun setupTextsVoucherCards(prepaid: Prepaid) {
            if (prepaid.validityDate?.before(toStartOfDay(Date())) == true) {
                binding.tvVoucherFirst.setTextColor(ContextCompat.getColor(context, R.color.gunmetal))
                binding.tvVoucherSecond.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setBackgroundColor(ContextCompat.getColor(context, R.color.gunmetal))
                }
            }
        }

        /**
         * isExpired is worked out once here and used only by the VOUCHER branch. The helpers
         * called below recompute it themselves.
         */
        private fun handleCards(itemData: Prepaid, mOpenCardListener: AccountNavigationListener?) {
            val isExpired = itemData.validityDate?.before(toStartOfDay(Date())) == true

            when (itemData.type) {
                "GIFT_CARD" -> {
                    binding.giftText.text = context.getString(R.string.gift)
                    binding.gift.visibility = View.VISIBLE
                    binding.textViewPlaceremainingCardplace.text = TextUtils().getRemaining(itemData.remaining, context)
                    handleValidityDate(itemData.validityDate)
                }
                "VOUCHER" -> {
                    // On BE the voucher uses the gift badge with the cine label instead of the
                    // separate voucher badge.
                    if (ConstantCommon.isBE()) {
                        binding.gift.visibility = View.VISIBLE
                        binding.giftText.text = context.getString(R.string.cine)
                    } else {
                        binding.voucher.visibility = View.VISIBLE
                    }
                    binding.textViewPlaceremainingCardplace.apply {
                        // An expired voucher shows its subType followed, on a second line, by the
                        // expired label, and the text is faded to half alpha.
                        text = if (isExpired) {
                            "${itemData.subType}\n${this@MyPrepaidsViewHolder.context.getString(R.string.label_ticket_expired_format)}"
                        } else {
                            itemData.subType
                        }
                        alpha = if (isExpired) 0.5f else 1f
                    }
                    handleValidityDate(itemData.validityDate)
                    setupTextsVoucherCards(itemData)
                }
                "FRIENDS" -> {
                    binding.gift.visibility = View.VISIBLE
                    binding.giftText.text = context.getString(R.string.cine)
                    setupRemainingText(itemData)
                }
                else -> {
                    // Every type string not matched above, including null, is styled as a generic
                    // card showing its label.
                    handleOtherCards(itemData, mOpenCardListener)
                    setupTextsOtherCards(itemData)
                }
            }
            // setOnClickListener replaces any earlier listener. The second call that the
            // other-cards path makes through handleOtherCards still leaves one listener per view.
            setupClickListeners(itemData, mOpenCardListener)
        }

        private fun handleValidityDate(validityDate: Date?) {
            binding.textViewValiditydateCardplace.apply {
                // A null date hides the line with INVISIBLE, but the text below is still assigned.
                visibility = if (validityDate != null) View.VISIBLE else View.INVISIBLE
                val isExpired = validityDate?.before(toStartOfDay(Date())) ?: false

                // An expired date uses the empty-state format string, and a current one uses the
                // "valid until" string. Both get the same slash-formatted date.
                text = if (isExpired) {
                    context.getString(R.string.date_empty_state_format, DateUtils.formatDateWithSlash(validityDate))
                } else {
                    context.getString(
                        R.string.label_ticket_cards_valid_until,
                        DateUtils.formatDateWithSlash(validityDate)
                    )
                }

                // The red colour is applied only when the card has expired; nothing sets it back
                // otherwise.
                if (isExpired) {
                    setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            }
        }

        private fun handleOtherCards(itemData: Prepaid, mOpenCardListener: AccountNavigationListener?) {
            binding.cinecard.visibility = View.VISIBLE
            binding.textViewTitleCardplace.apply {
                visibility = View.VISIBLE
                text = itemData.label
                if (itemData.validityDate?.before(toStartOfDay(Date())) == true) {
                    setTextColor(ContextCompat.getColor(this@MyPrepaidsViewHolder.context, R.color.grey_alpha_20))
                }
            }
            setupRemainingText(itemData)
            setupClickListeners(itemData, mOpenCardListener)
        }

        private fun setupRemainingText(itemData: Prepaid) {
            val isExpired = itemData.validityDate?.before(toStartOfDay(Date())) == true
            // If remaining is null, neither the remaining text nor the validity line is touched
            // here.
            itemData.remaining?.let { remaining ->
                binding.textViewPlaceremainingCardplace.apply {
                    text = if (isExpired) {
                        context.getString(R.string.label_ticket_expired_format)
                    } else {
                        // remaining serves both to choose the plural form and as the number shown
                        // in the text.
                        context.resources.getQuantityString(
                            R.plurals.label_ticket_prepaid_remaining_places,
                            remaining,
                            remaining
                        )
                    }
                }
                // A positive count shows the validity line. A count of 0 or less replaces it with
                // the "all used" message. For example, remaining = 0 leads to
                // handleNoRemainingPlaces.
                if (remaining > 0) {
                    binding.textViewValiditydateCardplace.apply {
                        text = if (isExpired) {
                            context.getString(R.string.date_empty_state_format, DateUtils.formatDateWithSlash(itemData.validityDate))
                        } else {
                            context.getString(R.string.label_ticket_cards_valid_until, DateUtils.formatDateWithSlash(itemData.validityDate))
                        }
                        if (isExpired) {
                            // Expired cards that still have places get the fill colour on the date
                            // and a faded remaining text.
                            setTextColor(ContextCompat.getColor(context, R.color.fill_color))
                            binding.textViewPlaceremainingCardplace.alpha = 0.5f
                        }
                    }
                } else {
                    handleNoRemainingPlaces()
                }
            }
        }

        /**
         * Fades the remaining text and overwrites the validity line, so it takes precedence over
         * any date text written earlier for this card.
         */
        private fun handleNoRemainingPlaces() {
            binding.textViewPlaceremainingCardplace.alpha = 0.5f
            binding.textViewValiditydateCardplace.apply {
                text = this@MyPrepaidsViewHolder.context.getString(R.string.label_ticket_all_prepaids_used)
                setTextColor(ContextCompat.getColor(this@MyPrepaidsViewHolder.context, R.color.lightBottomBar))
            }
        }

        private fun setupClickListeners(itemData: Prepaid, mOpenCardListener: AccountNavigationListener?) {
            val clickListener = View.OnClickListener {
                // The card's id goes to the listener as a string with an empty second argument.
                // With a null listener the tap does nothing.
                mOpenCardListener?.openCard(itemData.id.toString(), "")
            }
            binding.textViewDisplayCardplace.setOnClickListener(clickListener)
            binding.cardLayout.setOnClickListener(clickListener)
        }
    }

    /**
     * Holds the single row shown when there are no prepaids. It needs the FragmentManager to show
     * the purchase and scan dialogs.
     */
    class EmptyPrepaidsViewHolder(
        val binding: AdapterEmptyPrepaidBinding,
        var context: Context,
        val supportFragmentManager: FragmentManager
    ) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun getInstance(
                parent: ViewGroup,
                context: Context,
                supportFragmentManager: FragmentManager
            ): EmptyPrepaidsViewHolder {
                val binding = AdapterEmptyPrepaidBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return EmptyPrepaidsViewHolder(binding, context, supportFragmentManager)
            }
        }

        /**
         * Both listeners send a tracking event through MarquageEventLogicImpl. The cast assumes
         * the view model's event logic is that implementation.
         */
        fun bind(viewModel: TicketViewModel) {
            binding.btnBuyCard.setOnClickListener {
                val params = MarquageParams(
                    page_category = "account::my_cinecartes",
                    eventAction = "click_buy",
                    eventLabel = "Acheter une CinéCarte",
                    cta_name = "buy_cinecarte",
                    bloc_name = "Acheter une CinéCarte",
                    event_location = "my_cinecartes",
                    screen_name = "my_account"
                )
                (viewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                    params,
                    context,
                    "buy_cinecarte"
                )
                // The branches are checked in order, so the NL route wins if more than one country
                // flag is true. Countries that are neither NL nor BE get the in-app ecards dialog.
                when {

                    ConstantCommon.isNL() ->{
                        val url =  context.getString(R.string.url_achat_giftcard)
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // The browser intent starts only when some activity can handle it.
                        // Otherwise the tap has no effect beyond the tracking event.
                        if (i.resolveActivity(context.packageManager) != null) context.startActivity(i)

                    }
                    ConstantCommon.isBE() -> {
                        // The shop URL includes the view model's local language. The URL, the
                        // number 5001 and false go to openWebViewTunnel unchanged.
                        val url = "https://shop.cinema.example/${viewModel.languageLogic.localLanguage}/0001/ecard5"
                        BrcLog.d("TunnelCinecard", "url = $url")
                        viewModel.openWebViewTunnel(url, 5001, false)

                    }
                    else -> {
                        EcardsFragment().show(supportFragmentManager, "EcardFragment")

                    }

                }
            }
            binding.btnAddCard.setOnClickListener {
                // Unlike the buy button, this one shows the scan dialog before sending its
                // tracking event.
                ScanFragment().show(supportFragmentManager, "AddCardFragment")
                val params = MarquageParams(
                    page_category = "account::my_cinecartes",
                    eventAction = "add_cinecarte",
                    eventLabel = "Ajouter",
                    cta_name = "add_cinecarte",
                    event_location = "my_cinecartes",
                    screen_name = "my_account"
                )
                (viewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                    params,
                    context,
                    "add_cinecarte"
                )
            }
        }
    }
}
