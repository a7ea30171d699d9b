/*
 * Holds one storage disclosure entry with its id, title and description.
 */
package io.didomi.sdk

internal data class DeviceStorageDisclosureItem(
    val id: Long,
    val title: String,
    val description: String
)
