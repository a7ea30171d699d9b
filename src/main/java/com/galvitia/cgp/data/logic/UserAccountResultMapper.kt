/*
 * Maps one of several UserSessionLogic results, chosen by the ordinal given at construction.
 * Ordinal 0 handles a failed account load by logging, reporting, possibly logging out and falling
 * back to the cached account; 1 logs a connected-URL failure and wraps it in a failed Single; 2
 * logs a patch failure and falls back to the cached account; any other ordinal converts a
 * successful response and stores it in Realm. The caller must pass a Throwable for 0 to 2 and a
 * UserAccountResponse otherwise, because a mismatch throws ClassCastException. The owner supplies
 * the log tag, the realm source and logout.
 */
package com.galvitia.cgp.data.logic

import com.androidnetworking.error.ANError
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.db.tunnel.UserAccountResponse
import com.galvitia.cgp.data.model.db.tunnel.userAccountResponseToUserAccount
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.TextNormalizer
import io.reactivex.Single
import reporting.ErrorReporter
import web.TunnelWebLog

class UserAccountResultMapper(
    private val owner: UserSessionLogic, val ordinal: Int
) : (Any) -> Any? {
     override fun invoke( value:Any ): Any? {

            return when (ordinal) {
                0 -> {
                    val thrown = value as Throwable
                    TunnelWebLog.error(
                        owner.logTag,
                        "❌ Error while loading user account ${thrown.message}"
                    )
                    thrown.printStackTrace()

                    TunnelWebLog.debug(owner.logTag, "fun handleErrorAndFallback()")
                    val pattern = TextNormalizer.diacriticsPattern
                    ErrorReporter.report("loadCGPUser", thrown)

                    // A logout with REFRESH_JWT happens only when the error detail is exactly
                    // "connectionError" and the message is exactly
                    // "java.util.NoSuchElementException"; either condition alone does not trigger
                    // it.
                    if (thrown is ANError) {
                        val isConnectionError = thrown.errorDetail == "connectionError"
                        val isNoSuchElement =
                            thrown.message == "java.util.NoSuchElementException"

                        if (isConnectionError && isNoSuchElement) {
                            TunnelWebLog.debug(owner.logTag, "isConnectionError && isNoSuchElement")
                            owner.logout(LogoutMode.REFRESH_JWT)
                        }
                    }

                    // The cached account is returned even after a logout was requested, and null
                    // is returned when none is stored.
                    val saved = owner.realmDataSource.findUserAccount()
                    if (saved != null) {
                        TunnelWebLog.warn(
                            owner.logTag,
                            "⚠️ Fallback: using saved user account"
                        )
                        saved
                    } else {
                        TunnelWebLog.error(owner.logTag, "🚫 No saved user account found")
                        null
                    }
                }

                1 -> {
                    val thrown = value as Throwable
                    val message = "❌ makeConnectedUrl error for url: ${thrown.message}"
                    AppLogger.logger?.let { CommonHelpers.logError(owner.logTag, " : ", message, it) }
                    if (thrown is ANError) {
                        // The Auth0 error body is logged only when the error carries an HTTP
                        // response.
                        thrown.response?.let {
                            val errorMessage = "Error Auth0: ${thrown.errorBody}"
                            AppLogger.logger?.let { logger ->
                                CommonHelpers.logError(owner.logTag, " : ", errorMessage, logger)
                            }
                        }
                    }

                    // The failed Single is returned as a value rather than thrown, so the caller
                    // gets something to substitute into its chain.
                    Single.error<String>(thrown)
                }

                2 -> {
                    val thrown = value as Throwable
                    val message = "User Account patch problem: ${thrown.message}"
                    AppLogger.logger?.let { CommonHelpers.logError(owner.logTag, " : ", message, it) }

                    // Returns the cached account, or null when none is stored.
                    owner.realmDataSource.findUserAccount()
                }

                else -> {
                    val userAccount = value as UserAccountResponse
                    AppLogger.logger?.debug("${owner.logTag} : ✅ User Account fetched successfully")
                    val u: UserAccount = userAccountResponseToUserAccount(userAccount)
                    // copyToRealmOrUpdate overwrites a stored account that has the same primary
                    // key instead of adding another; the unmanaged converted object is the one
                    // returned.
                    owner.realmDataSource.executeTransaction { realm -> realm.copyToRealmOrUpdate(u) }
                    u
                }
        }
    }

}
