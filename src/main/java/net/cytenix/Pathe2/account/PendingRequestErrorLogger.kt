package net.cytenix.Pathe2.account

import io.reactivex.rxjava3.functions.Consumer
import p.a.a

/**
 * Logs errors from the pending-requests stream. After onError, that subscription ends.
 */
internal object PendingRequestErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        a.c(t, "Error receiving pending friend request updates.")
    }
}
