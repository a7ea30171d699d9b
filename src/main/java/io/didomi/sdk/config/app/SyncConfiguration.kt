/*
 * Describes sync settings read through Gson field names, with default values, and exposes a
 * frequency that is raised to a minimum.
 */
package io.didomi.sdk.config.app

import androidx.annotation.Keep
import kotlin.math.max
import com.google.gson.annotations.SerializedName

@Keep
data class SyncConfiguration(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("timeout")
    val timeout: Int = DEFAULT_TIMEOUT,
    @SerializedName("useSyncedTcfcs")
    val useSyncedTcfCs: Boolean = false,
    @SerializedName("frequency")
    private val internalFrequency: Int = DEFAULT_FREQUENCY
) {

    /**
     * Never below MINIMUM_FREQUENCY: a configured 3600 yields 21600, while 86400 passes through
     * unchanged.
     */
    val frequency: Int
        get() = max(MINIMUM_FREQUENCY, internalFrequency)

    companion object {
        const val DEFAULT_TIMEOUT = 3000
        const val DEFAULT_FREQUENCY = 24 * 60 * 60
        const val MINIMUM_FREQUENCY = 6 * 60 * 60
    }
}
