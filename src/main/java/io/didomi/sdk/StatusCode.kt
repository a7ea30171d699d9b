/*
 * Reports an outcome as one of three fixed codes, including Success.
 */
package io.didomi.sdk

enum class StatusCode {

    InvalidCode,

    NotEnabled,

    Success
}
