package io.didomi.sdk

import kotlinx.coroutines.d0_2
import kotlinx.coroutines.g1_2
import kotlinx.coroutines.p_2

internal class JobStatus {
    private var channel: p_2 = d0_2.b()
    private var cancelled: Boolean = false
    var job: g1_2? = null
        set(value) {
            field = value
            // A new job clears the cancelled flag and gets a fresh channel, so nothing from the
            // previous job carries over.
            cancelled = false
            channel = d0_2.b()
        }

    fun cancel() {
        cancelled = true
        d0_2.G {
            job?.let {
                if (it.isActive) {
                    channel.t()
                }
            }
        }
    }

    fun offerSignal() =
        channel.T(Unit)

    fun getChannel() = channel

    fun isCancelled() = cancelled
}
