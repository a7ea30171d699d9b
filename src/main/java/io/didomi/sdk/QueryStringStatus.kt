package io.didomi.sdk

import serialization.JsonName

/**
 * The consent and legitimate interest status of the query string
 */
internal data class QueryStringStatus(
    @field:JsonName("consent")
    private val consent: ConsentStatus,
    @field:JsonName("legitimate_interest")
    private val legInt: ConsentStatus,
)
