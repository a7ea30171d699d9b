/*
 * Shows one data category's title, subtitle and description, with the category id coming from the
 * fragment arguments and the texts from an injected disclosure model. newInstance stores the id
 * under "data_category"; onViewCreated reads it back, selects it on the model and then fills the
 * binding.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject

internal class DataCategoryFragment : Fragment() {

    @Inject
    lateinit var model: DeviceStorageDisclosureModel

    private var binding: TvVendorDataCategoryBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that model is ready by the time the view is
        // created; if the component is null, inject is not called and model stays uninitialised.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val outBinding = TvVendorDataCategoryBinding.inflate(inflater, parent, false)
        binding = outBinding
        return outBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping destroyed views alive until the
        // next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an injected model nothing is selected or bound, and the views are left as
        // inflated.
        if (::model.isInitialized) {
            val category = arguments?.getString("data_category")
                ?: throw IllegalArgumentException("Missing data_category parameter")

            model.selectDataCategory(category)

            binding?.let { bind(it) }
        }
    }

    private fun bind(binding: TvVendorDataCategoryBinding) {
        binding.title.text = model.dataCategoryTitle
        binding.subtitle.text = model.dataCategorySubtitle
        binding.description.text = model.dataCategoryDescription
    }

    companion object {
        fun newInstance(dataCategoryId: String) = DataCategoryFragment().also {
            it.arguments = Bundle().apply {
                putString("data_category", dataCategoryId)
            }
        }
    }
}
