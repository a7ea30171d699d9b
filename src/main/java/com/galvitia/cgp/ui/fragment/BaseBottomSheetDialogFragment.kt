/*
 * Base bottom sheet that gives subclasses a view binding, a Dagger-injected view model factory and
 * a context taken from the bound views. The binding is created in onCreateView through the
 * inflater passed to the constructor and cleared in onDestroyView, so binding and currentContext
 * may only be read while the view exists.
 */
package com.galvitia.cgp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.viewmodel.CPGViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import net.cytenix.Pathe2.R
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    @Inject
    lateinit var factory: CPGViewModelFactory

    val tagClassName = this.javaClass.simpleName

    override fun getTheme() = R.style.HeightFixBottomsheetTicketDetail

    private var _binding: VB? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Comes from the root view, so it shares the binding's lifetime rules.
     */
    val currentContext: Context
        get() = binding.root.context

    val mainActivity: MainActivity?
        get() = this.activity as? MainActivity

    /**
     * View models are scoped to this fragment, so repeated calls return the same instance while it
     * lives.
     */
    inline fun <reified VM : ViewModel> getViewModel(factory: ViewModelProvider.Factory): VM =
        ViewModelProvider(this, factory)[VM::class.java]

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the lateinit factory is set before any later
        // lifecycle step can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingInflater.invoke(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the views so the fragment does not hold them after the view is gone.
        _binding = null
    }
}
