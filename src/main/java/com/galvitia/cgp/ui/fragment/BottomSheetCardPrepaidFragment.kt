package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import com.galvitia.cgp.databinding.BottomsheetAdvantagesCommonViewQrcodeBinding
import com.galvitia.cgp.ui.adapter.CardProfileAdapter
import com.galvitia.cgp.utils.CPGUtils
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import net.cytenix.Pathe2.R

/**
 * Shows one of the user's cards (the profile's card rows open it): its title, its number and its
 * QR code to scan at the cinema. The card is found by the id given under "param-id-card".
 */
class BottomSheetCardPrepaidFragment :
    BaseBottomSheetDialogFragment<BottomsheetAdvantagesCommonViewQrcodeBinding>(BottomsheetAdvantagesCommonViewQrcodeBinding::inflate) {

    private val myAccountViewModel by lazy { getViewModel<MyAccountViewModel>(factory) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardId = arguments?.getString(CardProfileAdapter.PARAM_ID_CARD) ?: return
        val card = myAccountViewModel.getCardById(cardId) ?: return
        binding.textviewTitleAccountPathe.text = card.title ?: getString(R.string.label_ticket_card_my_account)
        binding.textviewTitleSubCard.visibility = View.GONE
        binding.imageviewSubCard.visibility = View.GONE
        binding.textviewCardNameAccount.visibility = View.VISIBLE
        binding.textviewCardNameAccount.text = card.number?.let { getString(R.string.label_ticket_format_number_card, it) }.orEmpty()
        val code = card.code
        if (code.isNullOrEmpty()) {
            binding.cardviewQrCodeCard.visibility = View.GONE
        } else {
            binding.cardviewQrCodeCard.visibility = View.VISIBLE
            CPGUtils.getBitmapImageQRCode(currentContext, R.dimen.qcode_prepay_width_height, code, binding.imageviewQrcode)
        }
    }
}
