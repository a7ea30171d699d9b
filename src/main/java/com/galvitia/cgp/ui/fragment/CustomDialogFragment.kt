package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.galvitia.cgp.databinding.FragmentDialogBinding

/**
 * A message over the screen: the warning or content rating of a film, the seats of a ticket...
 * The arguments give its text ("param-warning") and, when there is one, its title
 * ("param-warning-title"); the close button dismisses it.
 */
class CustomDialogFragment : BaseDialogFragment<FragmentDialogBinding>(FragmentDialogBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("param-warning-title")
        binding.textViewTitleDialog.isVisible = !title.isNullOrEmpty()
        binding.textViewTitleDialog.text = title
        binding.textViewTextDialog.text = arguments?.getString("param-warning")
        binding.floatingActionButtonClosedialog.setOnClickListener { dismiss() }
    }
}
