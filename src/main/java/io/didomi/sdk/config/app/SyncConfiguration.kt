package io.didomi.sdk.config.app

import androidx.annotation.Keep
import kotlin.math.max
import serialization.JsonName

@Keep
data class SyncConfiguration(
    @JsonName("enabled")
    val enabled: Boolean = false,
    @JsonName("timeout")
    val timeout: Int = DEFAULT_TIMEOUT,
    @JsonName("useSyncedTcfcs")
    val useSyncedTcfCs: Boolean = false,
    @JsonName("frequency")
    private val internalFrequency: Int = DEFAULT_FREQUENCY
) {

    /**
     * Values below MINIMUM_FREQUENCY are raised to it. For example, a configured 3600 yields
     * 21600, while 86400 passes unchanged.
     */
    val frequency: Int
        get() = max(MINIMUM_FREQUENCY, internalFrequency)

    companion object {
        const val DEFAULT_TIMEOUT = 3000
        const val DEFAULT_FREQUENCY = 24 * 60 * 60
        const val MINIMUM_FREQUENCY = 6 * 60 * 60
    }
}
