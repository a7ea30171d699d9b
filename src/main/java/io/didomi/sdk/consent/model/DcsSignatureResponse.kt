package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import nb.b_2

/**
 * <p>Represents the DCS signature response.</p>
 */
@Keep
data class DcsSignatureResponse(
    @b_2("dcs")
    val string: String?,
    @b_2("dcs_user")
    val user: String?,
    @b_2("signature")
    val signature: String?
) {
    /**
     * Valid only when all three fields are present and non-blank; whitespace-only values fail.
     */
    fun isValid(): Boolean {
        return string != null && !string.isBlank() &&
                user != null && !user.isBlank() &&
                signature != null && !signature.isBlank()
    }

}
