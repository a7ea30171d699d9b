/*
 * Shows a bottom sheet with a service's title and description. newInstance stores the service id,
 * label and description in the fragment arguments. onViewCreated first writes the label and the
 * HTML description from those arguments. It then looks the id up in the view model, and a found
 * service overwrites them. Because the lookup runs second, its data wins over the passed label and
 * description.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.databinding.BottomsheetServiceDetailBinding
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel

class BottomSheetServiceDetailFragment :
    BaseBottomSheetDialogFragment<BottomsheetServiceDetailBinding>(BottomsheetServiceDetailBinding::inflate) {

    companion object {
        const val PARAM_SERVICE = "param-service"
        const val PARAM_SERVICE_LABEL = "param-service-label"
        const val PARAM_SERVICE_DESCRIPTION = "param-service-description"

        /**
         * Arguments hold the values so the fragment can be rebuilt with them; a null label or
         * description is stored and then skipped in onViewCreated.
         */
        fun newInstance(serviceId: String, serviceLabel: String?, serviceDescription: String?): BottomSheetServiceDetailFragment {
            val instance = BottomSheetServiceDetailFragment()
            val args = Bundle()
            args.putString(PARAM_SERVICE, serviceId)
            args.putString(PARAM_SERVICE_LABEL, serviceLabel)
            args.putString(PARAM_SERVICE_DESCRIPTION,serviceDescription)
            instance.arguments = args
            return instance
        }
    }


    /**
     * Created on first access in onViewCreated and scoped to this fragment through
     * ViewModelProvider(this, factory).
     */
    private val cinemaDetailViewModel: CinemaDetailViewModel by lazy {
        ViewModelProvider(this, factory)[CinemaDetailViewModel::class.java]
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val label = arguments?.getString(PARAM_SERVICE_LABEL)
        val description = arguments?.getString(PARAM_SERVICE_DESCRIPTION)

        if (!label.isNullOrEmpty()){ binding.textviewServiceTitle.text = label }
        // Legacy-mode HTML parsing renders tags as styled text, so a description like "<b>3D</b>"
        // shows bold rather than raw markup.
        if (!description.isNullOrEmpty()){binding.textviewServiceDes.text= Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)}

        binding.textviewCancelBottomsheet.setOnClickListener { dismiss() }

        // With no matching service, the argument text stays; a found service always replaces the
        // title but replaces the description only when its own is non-null.
        arguments?.getString(PARAM_SERVICE)?.let { cinemaId ->

            cinemaDetailViewModel.getServiceById(cinemaId)?.let{
                //bind data from param service
                binding.textviewServiceTitle.text = it.title
                it.description?.let { binding.textviewServiceDes.text= Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
            }
        }
    }
}
