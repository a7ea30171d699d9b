package net.cytenix.Pathe2.base

import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the line's dialogs: subscriptions added to [disposables] end with the dialog.
 */
abstract class BaseDialogFragment : DialogFragment() {

    @JvmField
    protected val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
