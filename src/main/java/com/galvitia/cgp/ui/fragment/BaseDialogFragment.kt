/*
 * Provides a base for the program's dialog fragments. The order of its lifecycle steps matters:
 * Dagger injects the factory in onAttach, onCreate sets the style before the dialog is built, and
 * the binding exists from onCreateView until onDestroyView.
 */
package com.galvitia.cgp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.viewmodel.CPGViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.cytenix.Pathe2.R

/**
 * Base of the program's dialogs that cover the screen: Dagger injects the view-model factory in
 * onAttach and the view binding lives between onCreateView and onDestroyView.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    /**
     * This is set in onAttach. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: CPGViewModelFactory

    /**
     * This is the runtime subclass's simple name, not BaseDialogFragment.
     */
    val tagClassName: String = this.javaClass.simpleName

    /**
     * The setter is private, so only this class creates or clears the binding. Subclasses can test
     * it for null to know whether the view still exists.
     */
    var _binding: VB? = null
        private set

    /** Valid only between onCreateView and onDestroyView. */
    val binding: VB
        get() = _binding!!

    /**
     * Goes through binding, so it throws once the view is destroyed.
     */
    val currentContext: Context
        get() = binding.root.context

    /**
     * Null when the dialog is hosted by any activity other than MainActivity, or while it is
     * detached.
     */
    val mainActivity: MainActivity?
        get() = this.activity as? MainActivity

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is ready for every later callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment needs the style set before onCreateDialog. Here the dialog has no title
        // and uses AppTheme.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The attach argument is false because the fragment framework adds the returned view
        // itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree. From here on, binding throws
        // until the next onCreateView.
        _binding = null
    }
}
