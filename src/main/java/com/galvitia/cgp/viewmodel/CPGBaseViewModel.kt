package com.galvitia.cgp.viewmodel

import androidx.lifecycle.ViewModel
import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Root of the program's view models: the schedulers of their Rx requests and the subscriptions
 * that end with the view model (or earlier, with the view of a fragment that registers it for
 * auto clear).
 */
open class CPGBaseViewModel(val schedulerProvider: SchedulerProvider) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
