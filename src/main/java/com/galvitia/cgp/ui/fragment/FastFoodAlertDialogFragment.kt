package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galvitia.cgp.databinding.ViewAlertFastFoodBinding
import net.cytenix.Pathe2.R

/**
 * Tells that the food of an order can't be ordered to the seat (click and serve) for now; the
 * close image dismisses it.
 */
class FastFoodAlertDialogFragment : DialogFragment() {

    companion object {
        const val PARAM_ORDER_REF = "param_order_ref"

        fun newInstance(orderRef: String): FastFoodAlertDialogFragment = FastFoodAlertDialogFragment().apply {
            arguments = Bundle().apply { putString(PARAM_ORDER_REF, orderRef) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewAlertFastFoodBinding.inflate(inflater, container, false)
        binding.alertFastFoodTextview.text =
            getString(R.string.label_alert_fast_food, arguments?.getString(PARAM_ORDER_REF).orEmpty())
        binding.imageviewCloseFilterDialog.setOnClickListener { dismiss() }
        return binding.root
    }
}
