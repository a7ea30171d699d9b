package net.cytenix.Pathe2.base

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the line's fragments: subscriptions added to [disposables] end with the fragment.
 */
abstract class BaseFragment : Fragment() {

    @JvmField
    protected val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
