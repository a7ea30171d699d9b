/*
 * Anything exposing an optional integer `num`.
 */
package io.didomi.sdk

internal interface NumberHolder {
    val num: Int?
}
