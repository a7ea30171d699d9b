/*
 * Error consumer for the friend update stream; it only logs the throwable.
 */
package net.cytenix.Pathe2.account

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
internal object FriendUpdatesErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Error receiving friend updates.")
    }
}
