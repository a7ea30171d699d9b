package com.galvitia.cgp.utils

import com.galvitia.cgp.utils.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single

/** Work on the provider's I/O scheduler, results on its UI scheduler. */
fun <T> Single<T>.applySchedulers(schedulerProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())

fun <T> Observable<T>.applySchedulers(schedulerProvider: SchedulerProvider): Observable<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
