package net.cytenix.Pathe2.main

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import net.cytenix.Pathe2.R

/**
 * The consent form, shown until the user has closed it once: closing it is remembered as
 * "showed_consent" in the consent preferences that the home screen reads.
 */
class ConsentDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_consent_form, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        context?.getSharedPreferences("consent_prefs", Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("showed_consent", true)
            ?.apply()
    }

    companion object {
        fun newInstance(): ConsentDialog = ConsentDialog()
    }
}
