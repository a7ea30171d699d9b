package io.didomi.sdk

import json.JsonName

/**
 * Type is required, while domain may be null when absent from the source.
 */
internal data class QueryStringSource(
    @JsonName("type")
    val type: String,
    @JsonName("domain")
    val domain: String?
)
