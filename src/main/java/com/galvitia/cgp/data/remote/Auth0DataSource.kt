/*
 * Signs users in and out through Auth0's browser login and renews their tokens, with a helper that
 * exchanges a Facebook access token through the Graph API. One Auth0 client is built lazily and
 * shared by all calls, and its networking client sends every request to the host that
 * ApiEndPoints.hostUrl gives for the original host. Both login methods turn the returned
 * Credentials into a JwtToken through toJwtToken. renewToken reads the stored token from AuthLogic
 * and saves the result back, so a token with a refresh token must already be saved before it is
 * called.
 */
package com.galvitia.cgp.data.remote

import android.content.Context
import android.os.Bundle
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import com.auth0.android.result.Credentials
import com.galvitia.cgp.data.logic.AuthLogic
import com.galvitia.cgp.data.logic.Brand
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.enums.Language
import android.app.Activity
import com.galvitia.cgp.utils.AppLogger
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import net.cytenix.Pathe2.BuildConfig
import net.cytenix.Pathe2.R
import okhttp3.HttpUrl.Companion.toHttpUrl

class Auth0DataSource(val cPGUserConnectionLogic: AuthLogic) {

    private val auth0Lazy = lazy {
        Auth0(BuildConfig.AUTH0_CLIENT_ID, BuildConfig.AUTH0_DOMAIN).apply {
            // Auth0 takes only https domains: its calls reach the host that ApiEndPoints names for them.
            val client = networkingClient
            networkingClient = object : NetworkingClient {
                override fun load(url: String, options: RequestOptions): ServerResponse {
                    val target = url.toHttpUrl()
                    return client.load(ApiEndPoints.hostUrl(target.host) + target.encodedPath.drop(1) +
                        (target.encodedQuery?.let { "?$it" } ?: ""), options)
                }
            }
        }
    }

    val auth0: Auth0 get() = auth0Lazy.value

    private val audience = lazy { BuildConfig.AUTH0_AUDIENCE }

    /**
     * Returns null on cancel or error as well, since every exception is logged and swallowed; the
     * offline_access scope asks for the refresh token that renewToken later relies on.
     */
    suspend fun loginGmailWebAuth0Async(activity: Activity?): JwtToken? {
        if (activity == null) return null

        return try {
            val response =
                WebAuthProvider.login(auth0).withConnection("google-oauth2").withScheme("cgp")
                    .withAudience(audience.value)
                    .withScope("openid profile email read:current_user update:current_user_metadata offline_access")
                    .await(activity)

            response.toJwtToken()
        } catch (exception: Exception) {
            AppLogger.logger?.error("Auth0DataSource : loginGmailWebAuth0Async Error: ${exception.message}")
            null
        }
    }

    /**
     * prompt=login shows the login screen even when a session exists; ui_locales maps NL to nl and
     * EN to en, and any other language, null included, to fr-FR.
     */
    suspend fun loginWebAuth0Async(activity: Activity?, brand: Brand, language: String?): JwtToken? {
        if (activity == null) return null

        return try {
            val parameters = buildMap {
                put("prompt", "login")
                put("screen_hint", brand.value)
                put(
                    "ui_locales",
                    when (language) {
                        Language.NL.value -> "nl"
                        Language.EN.value -> "en"
                        else -> "fr-FR"
                    }
                )
            }
            val response =
                WebAuthProvider.login(auth0).withParameters(parameters).withScheme("cgp").withAudience(audience.value)
                    .withScope("openid profile email read:current_user update:current_user_metadata offline_access")
                    .await(activity)

            response.toJwtToken()
        } catch (exception: Exception) {
            AppLogger.logger?.error("Auth0DataSource : loginWebAuth0Async Error: ${exception.message}")
            null
        }
    }

    /**
     * Only AuthenticationException is caught here; the outcome of the asynchronous logout reaches
     * LogoutCallback.
     */
    fun logout(context: Context) {
        try {
            WebAuthProvider.logout(auth0).withScheme("cgp").withFederated()
                .start(context, LogoutCallback())
        } catch (exception: AuthenticationException) {
            AppLogger.logger?.error("Auth0DataSource : logoutWebAsync error: ${exception.message}")
        }
    }

    /**
     * execute() runs synchronously and blocks the calling thread; errors from the server
     * propagate, and nothing is saved unless every check passes.
     */
    fun renewToken(): JwtToken {
        val token = cPGUserConnectionLogic.loadToken()
            ?: throw IllegalStateException("Missing refresh_token")
        // ifEmpty turns an empty refresh token into null, so "" fails the same way as a missing
        // one.
        val rt = token.refresh_token?.ifEmpty { null }
            ?: throw IllegalStateException("Missing refresh_token")

        val newToken = AuthenticationAPIClient(auth0)
            .renewAuth(rt)
            .addParameter("scope", "openid profile email read:current_user update:current_user_metadata offline_access")
            .execute()
            .let { credentials ->
                credentials.toJwtToken()
            } ?: throw IllegalStateException("Token mapping returned null")

        // When the response has no refresh token, the old one is kept so the next renewal can
        // still run.
        if (newToken.refresh_token.isNullOrEmpty()) {
            newToken.refresh_token = rt
        }

        if (newToken.access_token.isEmpty()) {
            throw IllegalArgumentException("Empty access_token after refresh")
        }
        cPGUserConnectionLogic.saveToken(newToken)
        return newToken
    }

    companion object {
        val facebookPermissions = listOf("public_profile", "email")

        /**
         * executeAndWait blocks until the Graph response arrives; with a null activity the
         * client_id is null.
         */
        fun exchangeFacebookToken(activity: Activity?, accessToken: String?): GraphResponse = Bundle().apply {
            putString("grant_type", "fb_attenuate_token")
            putString("fb_exchange_token", accessToken)
            putString("client_id", activity?.getString(R.string.facebook_app_id))
        }.let { params ->
            GraphRequest().apply {
                parameters = params
                graphPath = "oauth/access_token"
            }.executeAndWait()
        }

        /**
         * Returns null if either token is empty; expiry is whole seconds left, e.g. an expiresAt
         * 3,600,900 ms after now gives 3600, and an expiresAt in the past gives a negative value.
         */
        fun Credentials.toJwtToken(): JwtToken? {
            if (accessToken.isEmpty() || idToken.isEmpty()) return null

            return expiresAt.let {
                JwtToken(
                    accessToken, refreshToken,
                    ((it.time - System.currentTimeMillis()) / 1000).toInt(),
                    "", it, false
                )
            }
        }
    }
}
