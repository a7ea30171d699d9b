/*
 * Error consumer for pending friend request updates; it logs the throwable and nothing else.
 */
package net.cytenix.Pathe2.account

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
internal object PendingRequestErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Error receiving pending friend request updates.")
    }
}
