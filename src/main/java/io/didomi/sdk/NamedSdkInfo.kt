/*
 * Adds a version string to a PurposeDisplayItem.
 */
package io.didomi.sdk

internal interface NamedSdkInfo : PurposeDisplayItem {
    val version: String
}
