/*
 * Shows a card's terms in a bottom sheet. newInstance stores the card id in the arguments.
 * onViewCreated copies the binding into a field, reads the id, asks MyAccountViewModel for the
 * card and fills the terms text view. The close text dismisses the sheet.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.databinding.BottomsheetTermsCardsBinding
import com.galvitia.cgp.viewmodel.MyAccountViewModel

class BottomSheetTermsCardFragment : BaseBottomSheetDialogFragment<BottomsheetTermsCardsBinding>(BottomsheetTermsCardsBinding::inflate) {
    private val myAccountViewModel: MyAccountViewModel by lazy {
        ViewModelProvider(this, factory)[MyAccountViewModel::class.java]
    }
    private lateinit var bottomSheetTermsCards: BottomsheetTermsCardsBinding



    /**
     * Nothing changes when no card matches the id or its code is null or empty; otherwise the
     * card's description, not its code, is shown.
     */
    private fun bindCardDataInView(cardId: String) {

        myAccountViewModel.getCardById(cardId)?.let {

            if (!it.code.isNullOrEmpty()){
                bottomSheetTermsCards.textViewDetailTermsCard.text = it.description
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindCardDataInView, since reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        bottomSheetTermsCards = binding


        arguments?.getString(PARAM_BS_TERMS)?.let {

            bindCardDataInView(it)
        }




        bottomSheetTermsCards.textviewCloseTerms.setOnClickListener { dismiss() }
    }



    companion object {
        const val PARAM_BS_TERMS = "param-bs-terms"

        fun newInstance(cardId: String ): BottomSheetTermsCardFragment {
            val instance = BottomSheetTermsCardFragment()
            val args = Bundle()
            args.putString(
                PARAM_BS_TERMS,
                cardId
            )
            instance.arguments = args
            return instance
        }
    }
}
