package com.urbanairship.iam.legacy

import kotlinx.coroutines.channels.ProducerScope

/**
 * Part of the stand-in for the legacy in-app updates of the Airship push SDK (not served here):
 * sends an update down the flow's channel; false when the channel no longer takes values.
 */
object LegacyUpdates {
    @JvmStatic
    fun send(channel: ProducerScope<LegacyInAppMessageUpdate>, update: LegacyInAppMessageUpdate): Boolean =
        channel.trySend(update).isSuccess
}
