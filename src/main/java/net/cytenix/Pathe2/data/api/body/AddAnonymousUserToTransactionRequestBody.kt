/*
 * Gson-serializable request body that sends a single email under the "email" key.
 */
package net.cytenix.Pathe2.data.api.body

import com.google.gson.annotations.SerializedName

data class AddAnonymousUserToTransactionRequestBody(
    @SerializedName("email")
    val email: String
)
