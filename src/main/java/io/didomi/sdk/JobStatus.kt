/*
 * Pairs a job with a cancelled flag and a conflated channel. cancel() sets the flag and, if the
 * job is still active, blocks the calling thread until offerSignal() sends. Assigning job resets
 * both the flag and the channel.
 */
package io.didomi.sdk

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking

internal class JobStatus {
    private var channel: Channel<Unit> = Channel(Channel.CONFLATED)
    private var cancelled: Boolean = false
    var job: Job? = null
        set(value) {
            field = value
            cancelled = false
            channel = Channel(Channel.CONFLATED)
        }

    fun cancel() {
        cancelled = true
        runBlocking {
            job?.let {
                if (it.isActive) {
                    // A signal sent before this point is kept by the conflated channel, so receive
                    // returns at once.
                    channel.receive()
                }
            }
        }
    }

    fun offerSignal() =
        channel.trySend(Unit)

    fun getChannel() = channel

    fun isCancelled() = cancelled
}
