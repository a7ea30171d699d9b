/*
 * Maps the Failed and InvalidResult signature statuses to the DcsSignatureFailed load error; every
 * other status gives null, meaning the signature check adds no error.
 */
package io.didomi.sdk

import io.didomi.sdk.models.LoadUserStatusResult

internal fun SignatureCheck.SignatureStatus.toLoadUserStatusError(): LoadUserStatusResult.Error? {
    return when (this) {
        SignatureCheck.SignatureStatus.Failed,
        SignatureCheck.SignatureStatus.InvalidResult -> LoadUserStatusResult.Error.DcsSignatureFailed
        else -> null
    }
}
