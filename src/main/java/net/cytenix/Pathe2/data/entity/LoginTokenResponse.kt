/*
 * Holds the token from a login response; only deserialization or this class can set it.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

class LoginTokenResponse {

    @SerializedName("token")
    var token: String? = null
        private set
}
