/*
 * Holds one mutable flag, noticeWasHidden, which starts as false.
 */
package io.didomi.sdk

internal data class UIStateRepository(
    var noticeWasHidden: Boolean = false
)
