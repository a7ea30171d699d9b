package com.galvitia.cgp.data.local.prefs

import com.galvitia.cgp.data.model.db.JwtToken
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject

/** The app token kept encrypted in the preferences, as JSON. */
class SecureTokenManager @Inject constructor(private val preferencesHelper: PreferencesHelper) {

    /** The stored token; null when none is stored. */
    fun getAppToken(): JwtToken? =
        preferencesHelper.getEncryptValue()?.let { Gson().fromJson(it, JwtToken::class.java) }

    /** A token is valid until its expiry date; one without a date is not. */
    fun isTokenValid(token: JwtToken?): Boolean = token?.expire?.after(Date()) == true
}
