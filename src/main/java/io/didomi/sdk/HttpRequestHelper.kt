/*
 * Sends blocking HTTP GET and POST requests through HttpURLConnection and reads the whole reply
 * body as UTF-8 text on the calling thread. Statuses 200 to 399 go to dispatchResponse, and every
 * other status goes to notifyError along with the body. Each listener type is handled on its own:
 * a WebViewResponseListener gets the raw text, and a JsonResponseListener gets parsed JSON
 * objects. Every exception is caught and reported as an error with no body, so the caller never
 * sees a throw.
 */
package io.didomi.sdk

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import org.json.JSONArray
import org.json.JSONObject

internal open class HttpRequestHelper(private val userAgentRepository: DidomiUserAgent) {

    companion object {
        /**
         * Used as both the connect and the read timeout when the caller passes no value.
         */
        private const val TIMEOUT_MS = 30000
    }

    /**
     * ifModifiedSince is only sent when it is above zero.
     */
    open fun get(urlString: String, listener: HttpResponseListener, timeoutMs: Int, ifModifiedSince: Long) =
        doCall("GET", urlString, null, listener, timeoutMs, ifModifiedSince)

    open fun doPostCall(urlString: String, content: String, listener: HttpResponseListener, timeoutMs: Int = TIMEOUT_MS) =
        doCall("POST", urlString, content.toByteArray(Charsets.UTF_8), listener, timeoutMs)

    /**
     * A listener that is neither of these two types gets no callback.
     */
    private fun dispatchResponse(listener: HttpResponseListener, response: String) {
        when (listener) {
            is WebViewResponseListener -> listener.onSuccess(response)
            is JsonResponseListener -> parseJsonResponse(listener, response)
        }
    }

    /**
     * Bodies wrapped in brackets are passed as separate vararg objects. For example,
     * [{"a":1},{"b":2}] calls onSuccess with two objects. A body that fails to parse still counts
     * as success, with an empty JSONObject.
     */
    private fun parseJsonResponse(listener: JsonResponseListener, response: String) {
        try {
            if (response.isBlank()) {
                listener.onSuccess(JSONObject())
            } else if (response.startsWith("[") && response.endsWith("]")) {
                listener.onSuccess(*JSONArray(response).toJSONObjectArray())
            } else {
                listener.onSuccess(JSONObject(response))
            }
        } catch (ex: Exception) {
            Log.e("Cannot parse JSON response", ex)
            listener.onSuccess(JSONObject()) // In this case, handle as no error
        }
    }

    private fun notifyError(listener: HttpResponseListener, response: String?) {
        // With no body, a WebView listener gets the text "Unknown error".
        when (listener) {
            is WebViewResponseListener -> listener.onError(response ?: "Unknown error")
            is JsonResponseListener -> notifyJsonError(listener, response)
        }
    }

    /**
     * A null, blank or unparseable error body, such as a JSON array, is passed on as a null
     * failure.
     */
    private fun notifyJsonError(listener: JsonResponseListener, response: String?) {
        if (response.isNullOrBlank()) {
            listener.onFailure(null)
        } else {
            try {
                listener.onFailure(JSONObject(response))
            } catch (ex: Exception) {
                Log.e("Cannot parse JSON error response", ex)
                listener.onFailure(null) // Failed to parse JSON
            }
        }
    }

    private fun doCall(
        method: String, urlString: String, content: ByteArray?, listener: HttpResponseListener,
        timeoutMs: Int = TIMEOUT_MS, ifModifiedSince: Long = 0
    ) {
        try {
            val url = URL(urlString)
            val urlConnection = url.openConnection()
            // A non-HTTP scheme yields some other connection type and is reported as an error.
            // HTTPS still passes, because HttpsURLConnection extends HttpURLConnection.
            if (urlConnection !is HttpURLConnection) {
                Log.e("Invalid connection type: $urlConnection")
                notifyError(listener, null)
                return
            }
            urlConnection.connectTimeout = timeoutMs
            urlConnection.readTimeout = timeoutMs
            urlConnection.requestMethod = method
            urlConnection.setRequestProperty("User-agent", userAgentRepository.userAgent)
            urlConnection.setRequestProperty("Content-Type", "application/json")
            if (ifModifiedSince > 0) {
                urlConnection.setRequestProperty("If-Modified-Since", HttpDateFormatter.format(ifModifiedSince))
            }

            // The body is written only for POST. GET passes a null body.
            if (method == "POST" && content != null) {
                writeBody(urlConnection, content)
            }

            // openReader reads the status code, which sends the request, and picks the input or
            // error stream. It returns null on an IOException.
            val bufferedReader = openReader(urlConnection)
            if (bufferedReader == null) {
                // Unable to open connection
                notifyError(listener, null)
                return
            }
            // use closes the reader once the whole body has been read into memory.
            val response = bufferedReader.use { it.readText() }

            // The code was already fetched in openReader, so the connection returns the same value
            // here.
            val responseCode = urlConnection.responseCode
            // 3xx counts as success. For example, a 304 reply to If-Modified-Since with an empty
            // body gives a JSON listener an empty JSONObject.
            if (responseCode in 200..399) {
                dispatchResponse(listener, response)
            } else {
                notifyError(listener, response)
            }
        } catch (ex: MalformedURLException) {
            Log.e("URL is malformed", ex)
            notifyError(listener, null)
        } catch (ex: IOException) {
            Log.e("Error opening HTTP connection to $urlString (timeout: $timeoutMs)", ex)
            notifyError(listener, null)
        } catch (ex: Exception) {
            Log.e("Error sending the HTTP request", ex)
            notifyError(listener, null)
        }
    }

    private fun writeBody(urlConnection: URLConnection, content: ByteArray) {
        // doOutput must be set before getOutputStream is called.
        urlConnection.doOutput = true
        val osWriter = urlConnection.getOutputStream()
        osWriter.write(content)
        osWriter.flush()
        osWriter.close()
    }

    private fun openReader(httpCon: HttpURLConnection): BufferedReader? {
        try {
            val responseCode = httpCon.responseCode
            // Codes of 400 and above are read from errorStream, so the server's error body can
            // reach notifyError.
            return if (responseCode in 200..399) {
                BufferedReader(InputStreamReader(httpCon.inputStream, Charsets.UTF_8), 8192)
            } else {
                BufferedReader(InputStreamReader(httpCon.errorStream, Charsets.UTF_8), 8192)
            }
        } catch (ex: IOException) {
            Log.e("Error opening HTTP connection to ${httpCon.url} (timeouts: ${httpCon.connectTimeout} / ${httpCon.readTimeout})", ex)
        }
        return null
    }

}
