/*
 * Shows the TV storage-disclosure screen. After injection in onAttach, onViewCreated copies the
 * title, the description and the built spannable list text from the injected
 * TvSpannableTextBuilder into the inflated binding. If injection left the model unset, the views
 * stay as inflated. The binding is held only between onCreateView and onDestroyView.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject

internal class TvInfoFragment : Fragment() {

    @set:Inject
    @Inject
    lateinit var model: TvSpannableTextBuilder
    private var binding: TvSdkStorageDisclosureBinding? = null

    override fun onAttach(context: Context) {
        // A null component leaves model uninitialized, which onViewCreated checks before using it.
        Didomi.getInstance().getComponent()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TvSdkStorageDisclosureBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!this::model.isInitialized) return

        binding?.apply {
            titleText.text = model.titleText
            descriptionText.text = model.descriptionText
            listText.text = model.buildSpannableText()
        }
    }

    companion object {

        fun newInstance(): TvInfoFragment {
            return TvInfoFragment()
        }
    }
}
