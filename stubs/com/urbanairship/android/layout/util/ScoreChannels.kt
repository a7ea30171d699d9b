package com.urbanairship.android.layout.util

import kotlinx.coroutines.channels.ProducerScope

/**
 * Part of the stand-in for the score flow of the Airship push SDK (not served here): sends a score
 * down the flow's channel; false when the channel no longer takes values.
 */
fun sendScore(channel: ProducerScope<Int?>, score: Int?): Boolean = channel.trySend(score).isSuccess
