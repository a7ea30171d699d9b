/*
 * Pairs a numeric user id with its AppAuth authorization state.
 */
package net.cytenix.Pathe2.data.entity

import net.openid.appauth.AuthState

data class Session(
    val userId: Int,
    val authState: AuthState
)
