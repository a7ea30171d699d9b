/*
 * Builds a request signature from a hashed path: the fixed-format message is hashed with SHA-1 and
 * encoded in Base64, and no state is kept between calls.
 */
package com.galvitia.cgp.data.logic

import android.util.Base64
import com.galvitia.cgp.data.remote.ApiHelper
import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.SchedulerProvider
import java.security.MessageDigest

class SignatureLogic(
    schedulerProvider: SchedulerProvider,
    private val apiHelper: ApiHelper,
    private val realmDataSource: RealmDataSource,
) : BaseLogic(schedulerProvider), SignatureLogicContract {

    private val simpleName = SignatureLogic::class.java.simpleName

    /**
     * Calcul de la signature : SHA-1, encodé en Base64,
     * de "10.6|<chemin haché>|android|<clé>"
     */
    fun computeSignature(mHashedPath: String): String {
        val message = "10.6|$mHashedPath|android|SIGNATURE_KEY_PLACEHOLDER"
        val md = MessageDigest.getInstance("SHA-1")
        // Kotlin's toByteArray encodes the message as UTF-8.
        val signature = md.digest(message.toByteArray())
        // SHA-1 yields 20 bytes, so the NO_WRAP result is always 28 characters with no line break.
        return Base64.encodeToString(signature, Base64.NO_WRAP)
    }

}
