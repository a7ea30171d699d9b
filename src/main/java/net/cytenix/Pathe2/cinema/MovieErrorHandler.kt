/*
 * Logs movie-list load failures through Timber, with one shared instance serving as the Rx error
 * callback.
 */
package net.cytenix.Pathe2.cinema

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal class MovieErrorHandler: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Unable to retrieve movies for cinema!")
    }

    companion object {
        val instance = MovieErrorHandler()
    }
}
