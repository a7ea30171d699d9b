/*
 * Holds a processing label, with an optional retention time label and prefix.
 */
package io.didomi.sdk

data class DataProcessingDisplay(
    val label: String,
    val retentionTimeLabel: String? = null,
    val retentionTimePrefix: String? = null
)
