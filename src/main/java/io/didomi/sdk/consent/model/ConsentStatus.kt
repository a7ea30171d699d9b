package io.didomi.sdk.consent.model

import androidx.annotation.Keep

@Keep
enum class ConsentStatus {
    ENABLE,
    DISABLE,
    /**
     * The status is not known
     */
    UNKNOWN
}
