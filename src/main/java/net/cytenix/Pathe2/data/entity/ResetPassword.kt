package net.cytenix.Pathe2.data.entity

import aa.c_2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the single constructor property email.
 */
@Parcelize
data class ResetPassword(
    @c_2("email") var email: String,
): Parcelable
