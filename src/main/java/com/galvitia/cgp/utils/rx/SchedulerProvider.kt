package com.galvitia.cgp.utils.rx

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/** The schedulers that the logic and view models run their work and deliver their results on. */
interface SchedulerProvider {
    fun ui(): Scheduler

    fun io(): Scheduler

    fun computation(): Scheduler

    /** Subscribes on [io] and delivers on [ui]. */
    fun <T> ioToMainObservableTransformer(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.subscribeOn(io()).observeOn(ui()) }
}
