/*
 * Shows an ExplorerSearchFragment inside a dialog whose window spans its parent in both directions
 * and keeps the soft keyboard visible. onViewCreated reuses or adds the child fragment, and
 * onStart sizes the window.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.galvitia.cgp.databinding.FragmentBaseDialogBinding
import net.cytenix.Pathe2.R

class ExplorerSearchDialogFragment : BaseDialogFragment<FragmentBaseDialogBinding>(
    FragmentBaseDialogBinding::inflate
) {

    private lateinit var explorerSearchFragment: ExplorerSearchFragment

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = -1 //ViewGroup.LayoutParams.MATCH_PARENT
            val height = -1 //ViewGroup.LayoutParams.MATCH_PARENT
            // Sizing happens on each start; the safe call skips it when the dialog has no window.
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Looking up the existing child first keeps a fragment restored after recreation from
        // being added a second time.
        val f = childFragmentManager.findFragmentById(R.id.frame_layout) as? ExplorerSearchFragment
            ?: ExplorerSearchFragment()
        explorerSearchFragment = f
        if (!f.isAdded) {
            val ft = childFragmentManager.beginTransaction()
            ft.add(R.id.frame_layout, explorerSearchFragment, null)
            // Allowing state loss lets the commit run after state is saved, at the cost that the
            // add may not be restored.
            ft.commitAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): ExplorerSearchDialogFragment {
            return ExplorerSearchDialogFragment()
        }

        val PARAM_ID_FILM = "param-id_film"
    }
}
