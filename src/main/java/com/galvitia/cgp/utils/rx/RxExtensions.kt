package com.galvitia.cgp.utils.rx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Marks where a stream was set up: an error that reaches the subscriber carries it as a
 * suppressed exception, so the log shows the caller and not only the worker thread.
 */
private class Breadcrumb : Exception("Stream set up here")

private fun Throwable.withBreadcrumb(breadcrumb: Breadcrumb): Throwable {
    if (suppressed.none { it === breadcrumb }) addSuppressed(breadcrumb)
    return this
}

/** Work on the I/O pool, results on the main thread. */
fun <T> Observable<T>.performOnBackOutOnMainWithoutBreadcrumb(schedulerProvider: SchedulerProvider): Observable<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())

fun <T> Single<T>.performOnBackOutOnMainWithoutBreadcrumb(schedulerProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())

/** As [performOnBackOutOnMainWithoutBreadcrumb], errors carrying the place where it was called. */
fun <T> Observable<T>.performOnBackOutOnMain(schedulerProvider: SchedulerProvider): Observable<T> {
    val breadcrumb = Breadcrumb()
    return performOnBackOutOnMainWithoutBreadcrumb(schedulerProvider)
        .onErrorResumeNext { e: Throwable -> Observable.error<T>(e.withBreadcrumb(breadcrumb)) }
}

fun <T> Single<T>.performOnBackOutOnMain(schedulerProvider: SchedulerProvider): Single<T> {
    val breadcrumb = Breadcrumb()
    return performOnBackOutOnMainWithoutBreadcrumb(schedulerProvider)
        .onErrorResumeNext { e: Throwable -> Single.error<T>(e.withBreadcrumb(breadcrumb)) }
}

/** Work on the computation pool, results on the main thread. */
fun <T> Single<T>.performOnBackOutOnComputation(schedulerProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.ui())

fun <T> Observable<T>.performOnBackOutOnComputation(schedulerProvider: SchedulerProvider): Observable<T> =
    subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.ui())

/** Results on the main thread. */
fun <T> Observable<T>.observeOnUiThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeOnUiThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())
