package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.consent.model.ConsentStatus

/**
 * The consent and legitimate interest status of the query string
 */
internal data class QueryStringStatus(
    @field:SerializedName("consent")
    private val consent: ConsentStatus,
    @field:SerializedName("legitimate_interest")
    private val legInt: ConsentStatus,
)
