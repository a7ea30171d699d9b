/*
 * Parcelable carrier of an email address, which Gson reads and writes under the "email" key.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPassword(
    @SerializedName("email") var email: String,
): Parcelable
