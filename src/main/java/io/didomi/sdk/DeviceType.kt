package io.didomi.sdk

/**
 * TV or Mobile
 */
enum class DeviceType {
    /**
     * Reordering the entries changes their ordinal values.
     */
    Mobile,
    ConnectedTv
}
