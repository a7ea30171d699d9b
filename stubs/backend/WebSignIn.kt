/*
 * Stand-in for the sign-in service's web sign-in (Auth0's authorize page, code exchange and signing key,
 * as the Auth0 Android SDK's WebAuthProvider uses them): the authorize page is a plain sign-in form for
 * the accounts of BackendData; a right login redirects to the redirect_uri with a code and the state;
 * oauth/token exchanges the code (grant authorization_code, the PKCE code_verifier checked against the
 * S256 challenge) for BackendData's session tokens and an RS256 ID token (issuer the host asked, audience
 * the client id, the nonce of the authorize request), whose key .well-known/jwks.json publishes; the
 * logout page (v2/logout) redirects to its returnTo; oauth/revoke ends the session of a refresh token. The
 * key pair is made when the server starts.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.math.BigInteger
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID

class WebSignIn(private val data: BackendData) {

    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val keyId = UUID.randomUUID().toString()
    private val base64 = Base64.getUrlEncoder().withoutPadding()

    /** Authorize requests whose page is open: transaction -> the request's parameters. */
    private val transactions = HashMap<String, Map<String, String>>()

    /** A code handed to the redirect_uri: the session it signs in and the authorize request's parameters. */
    private class Grant(val session: BackendData.Session, val parameters: Map<String, String>)

    private val codes = HashMap<String, Grant>()

    /** GET authorize: the sign-in page of a code request with PKCE. */
    fun authorize(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val parameters = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
        val missing = listOf("client_id", "redirect_uri", "state", "code_challenge").filter { parameters[it].isNullOrEmpty() }
        if (parameters["response_type"] != "code" || parameters["code_challenge_method"] != "S256" || missing.isNotEmpty())
            return page(400, null, "This sign-in request is not valid (response_type code with an S256 code_challenge, ${missing.joinToString()}).")
        val transaction = UUID.randomUUID().toString()
        transactions[transaction] = parameters
        return page(200, transaction, null)
    }

    /** POST authorize: the form; a wrong or empty field shows the page again, the right login redirects. */
    fun submit(request: RecordedRequest): MockResponse {
        val form = ("http://form/?" + request.body.readUtf8()).toHttpUrl()
        val transaction = form.queryParameter("transaction")
        val parameters = transactions[transaction] ?: return page(400, null, "This sign-in page has expired.")
        val username = form.queryParameter("username").orEmpty().trim()
        val password = form.queryParameter("password").orEmpty()
        if (username.isEmpty() || password.isEmpty()) return page(200, transaction, "Enter your email and your password.", username)
        val session = data.signIn(username, password) ?: return page(200, transaction, "Wrong email or password.", username)
        transactions.remove(transaction)
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(session, parameters)
        val redirect = parameters.getValue("redirect_uri")
        val location = redirect + (if ('?' in redirect) "&" else "?") + "code=" + encode(code) + "&state=" + encode(parameters.getValue("state"))
        return MockResponse().setResponseCode(302).setHeader("Location", location).setHeader("Cache-Control", "no-store")
    }

    /** GET v2/logout: the logout page of a client; it redirects to returnTo, as the service does. */
    fun logout(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val missing = listOf("client_id", "returnTo").filter { url.queryParameter(it).isNullOrEmpty() }
        if (missing.isNotEmpty()) return page(400, null, "This sign-out request is not valid (${missing.joinToString()}).")
        return MockResponse().setResponseCode(302).setHeader("Location", url.queryParameter("returnTo")!!).setHeader("Cache-Control", "no-store")
    }

    /**
     * POST oauth/revoke: ends the session of a refresh token; 200 with no body, as the service answers,
     * also for a token that it does not know.
     */
    fun revoke(body: JsonObject): MockResponse {
        val missing = listOf("client_id", "token").filter { body.string(it).isNullOrEmpty() }
        if (missing.isNotEmpty()) return oauthError(400, "invalid_request", "Missing ${missing.joinToString()}")
        data.endSession(body.string("token"))
        return MockResponse().setResponseCode(200)
    }

    /** oauth/token, grant authorization_code: the tokens of a code, once, for its client, redirect_uri and verifier. */
    fun exchange(body: JsonObject, issuer: String): MockResponse {
        val grant = codes.remove(body.string("code")) ?: return oauthError(403, "invalid_grant", "Invalid authorization code")
        val parameters = grant.parameters
        if (body.string("client_id") != parameters["client_id"] || body.string("redirect_uri") != parameters["redirect_uri"])
            return oauthError(403, "invalid_grant", "The code was issued to another client or redirect_uri")
        val verifier = body.string("code_verifier") ?: return oauthError(403, "invalid_grant", "Missing code_verifier")
        val challenge = base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
        if (challenge != parameters["code_challenge"]) return oauthError(403, "invalid_grant", "Failed to verify code verifier")
        val session = grant.session
        val account = session.account.getAsJsonObject("account")
        val now = data.now().toEpochSecond()
        val claims = JsonObject().apply {
            addProperty("iss", issuer)
            addProperty("sub", account.string("id"))
            addProperty("aud", parameters["client_id"])
            addProperty("iat", now)
            addProperty("exp", now + BackendData.TOKEN_SECONDS)
            parameters["nonce"]?.let { addProperty("nonce", it) }
            addProperty("name", account.string("name"))
            addProperty("email", account.string("email"))
        }
        val scope = parameters["scope"].orEmpty()
        return json(200, JsonObject().apply {
            addProperty("access_token", session.accessToken)
            if ("offline_access" in scope.split(' ')) addProperty("refresh_token", session.refreshToken)
            addProperty("id_token", idToken(claims))
            addProperty("token_type", "Bearer")
            addProperty("expires_in", BackendData.TOKEN_SECONDS)
            addProperty("scope", scope)
        })
    }

    /** .well-known/jwks.json: the public key of the ID tokens. */
    fun jwks(): MockResponse {
        val key = keyPair.public as RSAPublicKey
        return json(200, JsonObject().apply {
            add("keys", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("kty", "RSA")
                    addProperty("use", "sig")
                    addProperty("alg", "RS256")
                    addProperty("kid", keyId)
                    addProperty("n", unsigned(key.modulus))
                    addProperty("e", unsigned(key.publicExponent))
                })
            })
        })
    }

    private fun idToken(claims: JsonObject): String {
        val header = JsonObject().apply {
            addProperty("alg", "RS256")
            addProperty("typ", "JWT")
            addProperty("kid", keyId)
        }
        val content = base64.encodeToString(header.toString().toByteArray(Charsets.UTF_8)) + "." +
            base64.encodeToString(claims.toString().toByteArray(Charsets.UTF_8))
        val signature = Signature.getInstance("SHA256withRSA").apply {
            initSign(keyPair.private)
            update(content.toByteArray(Charsets.US_ASCII))
        }.sign()
        return content + "." + base64.encodeToString(signature)
    }

    /** A JWK number: its big-endian bytes without a sign byte. */
    private fun unsigned(value: BigInteger): String = base64.encodeToString(value.toByteArray().let { if (it[0].toInt() == 0) it.copyOfRange(1, it.size) else it })

    private fun page(code: Int, transaction: String?, message: String?, username: String = ""): MockResponse {
        val parameters = transaction?.let { transactions[it] }
        val title = if (parameters?.get("connection") == "google-oauth2") "Sign in with Google" else "Sign in"
        val html = buildString {
            append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(title).append("</title></head><body>\n")
            append("<h1>").append(title).append("</h1>\n")
            message?.let { append("<p class=\"error\">").append(escape(it)).append("</p>\n") }
            if (transaction != null) {
                append("<form method=\"post\" action=\"authorize\">\n")
                append("<input type=\"hidden\" name=\"transaction\" value=\"").append(transaction).append("\">\n")
                append("<label>Email <input type=\"email\" name=\"username\" value=\"").append(escape(username)).append("\"></label>\n")
                append("<label>Password <input type=\"password\" name=\"password\"></label>\n")
                append("<button type=\"submit\">Continue</button>\n</form>\n")
            }
            append("</body></html>\n")
        }
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8").setBody(html)
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun json(code: Int, body: JsonObject) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

    private fun oauthError(code: Int, error: String, description: String) = json(code, JsonObject().apply {
        addProperty("error", error)
        addProperty("error_description", description)
    })
}
