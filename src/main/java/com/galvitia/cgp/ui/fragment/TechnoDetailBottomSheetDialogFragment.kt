/*
 * Opens full height, loads the technology page as a child fragment in its frame, and closes
 * through the static onCloseClick. The child is added only on first creation, while the size and
 * expanded state are set again each time the sheet starts.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.galvitia.cgp.databinding.FragmentTechnoDetailDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.cytenix.Pathe2.R

/**
 * Full-screen bottom sheet that hosts the TechnoDetailFragment of one technology (experience),
 * opened from the explorer and from the experiences links.
 */
class TechnoDetailBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<FragmentTechnoDetailDialogBinding>(FragmentTechnoDetailDialogBinding::inflate) {

    /**
     * The full-screen style; onStart then forces the height and the state on the sheet view.
     */
    override fun getTheme(): Int = R.style.FullScreenBottomSheet

    override fun onStart() {
        super.onStart()
        // Full height and expanded, hidden rather than collapsed when dragged down.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
            view.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(view).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no id the frame stays empty, but the close button still works.
        val technoId = arguments?.getString(PARAM_ID_TECHNO, null)
        // After recreation, the child manager restores the fragment already in the frame, so the
        // replace is skipped and no second copy is created; allowStateLoss lets the commit run
        // even after the state has been saved.
        if (technoId != null && savedInstanceState == null) {
            childFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.frame_layout, TechnoDetailFragment.newInstance(technoId))
            }
        }
        binding.imageviewCloseTechno.setOnClickListener { onCloseClick(this, it) }
    }

    companion object {
        private const val PARAM_ID_TECHNO = "param-id_techno"

        /**
         * The id travels in the arguments, so it survives recreation.
         */
        fun newInstance(technoId: String) = TechnoDetailBottomSheetDialogFragment().apply {
            arguments = bundleOf(PARAM_ID_TECHNO to technoId)
        }

        @JvmStatic
        fun onCloseClick(fragment: TechnoDetailBottomSheetDialogFragment, view: View?) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
