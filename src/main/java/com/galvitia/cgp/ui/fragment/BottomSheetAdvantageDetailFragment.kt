package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.data.model.Item
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.databinding.BottomsheetAdvantageDetailBinding
import com.galvitia.cgp.utils.CPGUtils
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import net.cytenix.Pathe2.R

/**
 * The details of one advantage or goodie of the account (opened from the advantages sheet): its
 * name, its end of validity, what it gives and how to use it, above the QR code of the card it is
 * used with.
 */
class BottomSheetAdvantageDetailFragment :
    BaseBottomSheetDialogFragment<BottomsheetAdvantageDetailBinding>(BottomsheetAdvantageDetailBinding::inflate) {

    private val myAccountViewModel by lazy {
        ViewModelProvider(this, factory)[MyAccountViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val advantageId = args.getString(PARAM_ADVANTAGE_ID)
        binding.textviewTitleAdvantage.text = args.getString(PARAM_ADVANTAGE_NAME)

        // The stored advantage of that id gives the validity, the details and the help; a stored
        // goodie of that id gives its validity and its description as the details; an item the
        // store no longer holds shows its name only.
        val advantage = myAccountViewModel.getUserAdvantageDb().firstOrNull { it.vistaRecognitionId == advantageId }
        val goodie = if (advantage == null) myAccountViewModel.getUserGoodiesDb().firstOrNull { it.id == advantageId } else null
        val expirationDate = advantage?.expirationDate ?: goodie?.expirationDate
        binding.textviewExpirationDate.isVisible = expirationDate != null
        expirationDate?.let {
            binding.textviewExpirationDate.text = currentContext.getString(
                R.string.advantage_detail_expiration,
                DateUtils.formatDate(it, "dd/MM/yyyy")
            )
        }
        bindSection(binding.textviewDetailsTitle.textviewTitleDescription, binding.textviewDetailsTitle.textviewDescription,
            R.string.advantage_detail_details_title, advantage?.details ?: goodie?.description)
        bindSection(binding.textviewHelpTitle.textviewTitleDescription, binding.textviewHelpTitle.textviewDescription,
            R.string.advantage_detail_help_title, advantage?.help)

        val code = args.getString(PARAM_CARD_CODE)
        binding.accountPatheLayout.cardviewQrCodeCard.isVisible = !code.isNullOrEmpty()
        if (!code.isNullOrEmpty()) {
            CPGUtils.getBitmapImageQRCode(currentContext, R.dimen.qcode_prepay_width_height, code, binding.accountPatheLayout.imageviewQrcode)
            binding.accountPatheLayout.textviewTitleAccountPathe.text = currentContext.getString(R.string.label_ticket_card_my_account)
        }
    }

    /** A section shows its title and text only when there is text. */
    private fun bindSection(title: android.widget.TextView, text: android.widget.TextView, titleRes: Int, value: String?) {
        title.isVisible = !value.isNullOrEmpty()
        text.isVisible = !value.isNullOrEmpty()
        title.setText(titleRes)
        text.text = value
    }

    companion object {
        private const val PARAM_ADVANTAGE_ID = "PARAM_ADVANTAGE_ID"
        private const val PARAM_ADVANTAGE_NAME = "PARAM_ADVANTAGE_NAME"
        private const val PARAM_CARD_CODE = "PARAM_CARD_CODE"

        fun newInstance(item: Item, card: Card) = BottomSheetAdvantageDetailFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_ADVANTAGE_ID, item.id)
                putString(PARAM_ADVANTAGE_NAME, item.name)
                putString(PARAM_CARD_CODE, card.code)
            }
        }
    }
}
