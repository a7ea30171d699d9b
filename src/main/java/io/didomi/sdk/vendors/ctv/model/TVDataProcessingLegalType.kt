/*
 * Four legal types for TV data processing, kept by @Keep.
 */
package io.didomi.sdk.vendors.ctv.model

import androidx.annotation.Keep

@Keep
internal enum class TVDataProcessingLegalType {
    CONSENT,
    LEGINT,
    ADDITIONAL,
    REQUIRED
}
