/*
 * Shows a bottom sheet with one card's details (QR code and a label chosen by card type) above a
 * list of the user's advantages and goodies, all read from MyAccountViewModel. onViewCreated reads
 * the card id that newInstance put in the arguments, looks the card up and binds its header. It
 * then loads both lists, fills the RecyclerView or the empty state and sets the plural header.
 * When advantages exist, it also writes their count and the first expiration date to the Urban
 * Airship channel attributes.
 */
package com.galvitia.cgp.ui.fragment

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AdvantagesAdapter
import com.galvitia.cgp.utils.CPGUtils
import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.Goodies
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.databinding.BottomsheetAdvantagesBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import com.urbanairship.UAirship
import net.cytenix.Pathe2.R

class BottomSheetAdvantagesFragment :
    BaseBottomSheetDialogFragment<BottomsheetAdvantagesBinding>(BottomsheetAdvantagesBinding::inflate) {

    /**
     * Built lazily, so the provider and factory are only used on first access, which comes from
     * onViewCreated.
     */
    private val myAccountViewModel by lazy {
        ViewModelProvider(this, factory)[MyAccountViewModel::class.java]
    }

    companion object {
        const val PARAM_BS_CARD_ID = "PARAM_BS_CARD_ID"

        /**
         * The id is stored under PARAM_BS_CARD_ID and read back in onViewCreated. Without it, no
         * card header is bound and the adapter receives a null card.
         */
        fun newInstance(cardId: String) = BottomSheetAdvantagesFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_BS_CARD_ID, cardId)
            }
        }
    }
    /**
     * Runs once per view creation. The header text is set in both the empty and the filled branch,
     * so it always reflects the combined count.
     */
    private fun bindAdvantagesToRecyclerView(
        goodies: List<Goodies>,
        advantages: List<Advantage>,
        card: Card?,
    ) {
        with(binding.advantagesRecyclerView) {

            // The skeleton placeholder is hidden as soon as data is bound, whichever branch
            // follows.
            if (binding.skeletonAdvantages.root.isVisible) {
                binding.skeletonAdvantages.root.visibility = View.GONE
            }
            // In the empty case, no adapter or layout manager is set and the RecyclerView's
            // visibility is left as the layout defines it.
            if (advantages.isEmpty()&& goodies.isEmpty()) {
                binding.layoutEmptyState.visibility = View.VISIBLE
            } else {
                visibility = View.VISIBLE
                binding.layoutEmptyState.visibility = View.GONE
                layoutManager = LinearLayoutManager(currentContext, RecyclerView.VERTICAL, false)

                adapter = AdvantagesAdapter(
                    currentContext,
                    goodies,
                    advantages,
                    myAccountViewModel,
                    card,
                    parentFragmentManager
                )
                isNestedScrollingEnabled = false
            }
            // The header uses both lists together, e.g. 2 advantages plus 1 goodie gives 3.
            setTextForAdvantageHeader(advantages.size + goodies.size)
        }
    }

    /**
     * Returns before touching any view when the card is missing or has an empty code, so the card
     * layout keeps its inflated defaults.
     */
    private fun bindCardDataInView(card: Card?) {
        // Checks
        if (card == null || card.code.isNullOrEmpty()) return

        // Binding views
        val imageviewSubCard = binding.accountPatheLayout.imageviewSubCard
        val textviewTitleAccountPathe = binding.accountPatheLayout.textviewTitleAccountPathe
        val textviewTitleSubCard = binding.accountPatheLayout.textviewTitleSubCard

        // SetCard
        textviewTitleSubCard.isVisible = true
        // The image starts hidden. Only changeColorPass, PRO and CINEPASS_SILVER make it visible
        // again.
        imageviewSubCard.isVisible = false

        binding.accountPatheLayout.cardviewQrCodeCard.isVisible = true
        CPGUtils.getBitmapImageQRCode(
            currentContext,
            R.dimen.qcode_prepay_width_height,
            card.code,
            binding.accountPatheLayout.imageviewQrcode
        )

        binding.accountPatheLayout.textviewCardNameAccount.isVisible = true
        textviewTitleAccountPathe.text = currentContext.getString(R.string.label_ticket_card_my_account)
        // Types match exact strings, so "UNLIMITED GOLD" and "UNLIMITED_GOLD" are separate cases
        // with the same result. Any other type hits else, leaving the subtitle visible with its
        // layout text.
        when (card.type) {
            "PASS" -> {
                changeColorPass()
                textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
            }

            "CINEPASS" -> {
                changeColorPass()
                textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
            }

            "CINEPASS_26" -> {
                changeColorPass()
                textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
            }

            "UNLIMITED" -> {
                changeColorPass()
                textviewTitleSubCard.text = currentContext.getString(R.string.pass_unlimited)
            }

            "PRO" -> {
                textviewTitleSubCard.setTextColor(currentContext.getColor(R.color.battleshipGrey))
                textviewTitleSubCard.setText(R.string.text_card_pro_des)
                imageviewSubCard.isVisible = true
            }

            "CINEPASS_SILVER" -> {
                textviewTitleSubCard.setText(R.string.text_card_silver_cinepass_subscribe)
                imageviewSubCard.setImageResource(R.drawable.ic_added_my_list_grey)
                imageviewSubCard.isVisible = true
                textviewTitleSubCard.setTextColor(currentContext.getColor(R.color.battleshipGrey))
            }

            "IPN", "IPL" -> {
                textviewTitleSubCard.setTextColor(currentContext.getColor(R.color.battleshipGrey))
                textviewTitleSubCard.setText(R.string.white_card)
            }

            "CINEPASS_DUO" -> {
                changeColorPass()
                textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
            }
            "PATHE FID", "PATHE_VIP","PATHE_STAFF","PATHE_MGMT" -> {
                imageviewSubCard.setImageResource(R.drawable.ic_added_my_list_grey)
                textviewTitleSubCard.setTextColor(currentContext.getColor(R.color.battleshipGrey))
                textviewTitleSubCard.text = currentContext.getString(R.string.pathe_club)
            }

            "PATHE PASS" -> {
                changeColorPass()
                textviewTitleSubCard.text = currentContext.getString(R.string.pathe_pass)
            }

            "FAMILY" -> {
                changeColorPass()
                textviewTitleSubCard.text = currentContext.getString(R.string.pass_family)
            }

            "UNLIMITED GOLD" -> {
                changeColorPass()
                textviewTitleSubCard.text = currentContext.getString(R.string.pass_unlimited_gold)
            }

            "EXPLORER" -> {
                changeColorPass()
                textviewTitleSubCard.text = currentContext.getString(R.string.pass_explorer)
            }
            "UNLIMITED_GOLD" -> {
                changeColorPass()
                textviewTitleSubCard.text = currentContext.getString(R.string.pass_unlimited_gold)
            }

            else -> {}
        }
    }

    /**
     * Paints the subtitle text with a horizontal two-colour gradient from x=0 to x=100 pixels.
     * CLAMP keeps text past 100 pixels in the end colour. The shader stays on the paint until
     * something replaces it.
     */
    private fun changeColorPass() {
        val colors = intArrayOf(
            currentContext.getColor(R.color.cold),
            currentContext.getColor(R.color.dark_orange)
        )
        binding.accountPatheLayout.textviewTitleSubCard.paint.shader = LinearGradient(
            0f, 0f, 100f, 0f,
            colors,
            null,
            Shader.TileMode.CLAMP
        )
        binding.accountPatheLayout.imageviewSubCard.isVisible = true
    }

    private fun getAndBindAdvantage(card: Card?) {
        // Both lists are read synchronously from the view model's stored data before binding.
        val listAdvantage = myAccountViewModel.getUserAdvantageDb()
        val listGoodies= myAccountViewModel.getUserGoodiesDb()
        bindAdvantagesToRecyclerView(listGoodies,listAdvantage, card)

        // Attributes are only sent when there is at least one advantage; goodies are not counted.
        // The first list entry supplies the expiration date, so list order decides which date is
        // reported.
        if (listAdvantage.isNotEmpty()) {
            UAirship.shared().channel.editAttributes().apply {
                setAttribute("Date_expiration_avantage", listAdvantage[0].expirationDate.toString())
                setAttribute("nb_davantages", listAdvantage.size)
                apply()
            }
        } else {
            AppLogger.logger?.debug("getAndBindAdvantage : list advatages is Empty")
        }
    }

    // The count is only shown in the header when there is more than one advantage
    private fun setTextForAdvantageHeader(advantageNumber: Int) {
        // A count of 0 or 1 gives an empty number string, so the header shows no count. For
        // example, 3 gives "3".
        val sequence: CharSequence = if (advantageNumber <= 1) "" else advantageNumber.toString()
        binding.textviewAdvantagesTitle.visibility = View.VISIBLE
        // An empty sequence forces quantity 1, so counts 0 and 1 both use the singular plural form
        // with an empty argument, while 3 selects the form for 3 with "3".
        val quantity = if (sequence.isEmpty()) 1 else advantageNumber
        binding.textviewAdvantagesTitle.text =
            resources.getQuantityString(R.plurals.my_advantage_header, quantity, sequence)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardId = arguments?.getString(PARAM_BS_CARD_ID)
        var card: Card? = null
        // getCardById may return null. bindCardDataInView then returns early, and the null card is
        // still passed on to the advantages list.
        if (cardId != null) {
            card = myAccountViewModel.getCardById(cardId)
            bindCardDataInView(card)
        }
        getAndBindAdvantage(card)
    }
}
