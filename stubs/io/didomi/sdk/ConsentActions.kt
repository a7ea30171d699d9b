// Stand-in for io.didomi.sdk.ConsentActions (the SDK's component names it the TV additional data
// processing detail fragment), the consent SDK's TV screen with one additional data processing
// (vendor SDK, not served by any registry): its name and description, with arrows (and the left
// and right keys) to the previous and next one.
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import javax.inject.Inject

internal class ConsentActions : Fragment() {

    @Inject
    lateinit var purposesModel: ConsentViewModel

    private var binding: TvDataProcessingDetailBinding? = null

    override fun onAttach(context: Context) {
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TvDataProcessingDetailBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::purposesModel.isInitialized) return
        binding?.apply {
            switcherCtvDataProcessingDetailDescription.setFactory {
                TextView(requireContext()).apply { setTextAppearance(R.style.DidomiTVTextLarge) }
            }
            buttonCtvDataProcessingDetailLeftArrow.setOnClickListener { move(-1) }
            buttonCtvDataProcessingDetailRightArrow.setOnClickListener { move(1) }
            scrollCtvDataProcessingDetail.setOnKeyListener { _, keyCode, event -> handleKey(keyCode, event) }
        }
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.scrollCtvDataProcessingDetail?.setOnKeyListener(null)
        binding = null
    }

    private fun refresh() {
        val binding = binding ?: return
        val dataProcessing = purposesModel.selectedDataProcessing ?: return
        binding.textCtvDataProcessingDetailTitle.text = dataProcessing.name
        binding.switcherCtvDataProcessingDetailDescription.setText(dataProcessing.description)
        binding.buttonCtvDataProcessingDetailLeftArrow.visibility =
            if (purposesModel.hasPreviousDataProcessing()) View.VISIBLE else View.INVISIBLE
        binding.buttonCtvDataProcessingDetailRightArrow.visibility =
            if (purposesModel.hasNextDataProcessing()) View.VISIBLE else View.INVISIBLE
    }

    private fun move(step: Int) {
        purposesModel.moveDataProcessing(step)
        refresh()
    }

    /** The left and right keys on the text move to the previous and next data processing. */
    private fun handleKey(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_UP) return false
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> purposesModel.hasPreviousDataProcessing().also { if (it) move(-1) }
            KeyEvent.KEYCODE_DPAD_RIGHT -> purposesModel.hasNextDataProcessing().also { if (it) move(1) }
            else -> false
        }
    }

    companion object {
        fun newInstance(dataProcessing: DataProcessing): ConsentActions = ConsentActions()
    }
}
