package net.cytenix.Pathe2.account

import io.reactivex.rxjava3.functions.Consumer
import p.a.a

/**
 * Logs errors from the all-friends stream. After onError, RxJava ends that subscription.
 */
internal object FriendUpdatesErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        a.c(t, "Error receiving friend updates.")
    }
}
