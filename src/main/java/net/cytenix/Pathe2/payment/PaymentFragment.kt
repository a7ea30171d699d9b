/*
 * Fragment that shows the incomplete-payment component. newInstance stores the auth result as its
 * enum name. onViewCreated reads the name back with valueOf and binds it as payment-issuers
 * content.
 */
package net.cytenix.Pathe2.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.math.BigInteger
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.PaymentResult

/**
 * A payment that did not go through: what happened to it, and the way to customer service.
 */
class PaymentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.component_payment_incomplete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the argument is missing or is not a valid name, so the fragment must be
        // created through newInstance, which always writes one.
        val authResult = PaymentResult.AuthResult.valueOf(requireArguments().getString(ARG_AUTH_RESULT)!!)
        PaymentIncompleteComponent(view).bind(Content(Content.Type.TICKET_TRANSACTION_PAYMENT_ISSUERS, authResult))
    }

    companion object {
        private const val ARG_TRANSACTION_ID = "transactionId"
        private const val ARG_AUTH_RESULT = "authResult"

        /**
         * A missing result counts as an unknown one.
         */
        fun newInstance(transactionId: BigInteger?, authResult: PaymentResult.AuthResult?): PaymentFragment =
            PaymentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TRANSACTION_ID, transactionId)
                    // Saves the name rather than the enum so that valueOf can restore it. A null
                    // result is saved as UNKNOWN.
                    putString(ARG_AUTH_RESULT, (authResult ?: PaymentResult.AuthResult.UNKNOWN).name)
                }
            }
    }
}
