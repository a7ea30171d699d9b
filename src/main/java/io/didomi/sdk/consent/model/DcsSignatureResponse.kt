/*
 * Holds a parsed signature result whose three fields may each be null.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * <p>Represents the DCS signature response.</p>
 */
@Keep
data class DcsSignatureResponse(
    @SerializedName("dcs")
    val string: String?,
    @SerializedName("dcs_user")
    val user: String?,
    @SerializedName("signature")
    val signature: String?
) {
    /**
     * True only when every field is non-null and not blank, so a signature of "  " gives false.
     */
    fun isValid(): Boolean {
        return string != null && !string.isBlank() &&
                user != null && !user.isBlank() &&
                signature != null && !signature.isBlank()
    }

}
