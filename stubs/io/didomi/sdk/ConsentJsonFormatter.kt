// Stand-in for io.didomi.sdk.ConsentJsonFormatter (vendor SDK, not served by any registry): the
// consent the web notice opens with, as a JSON object literal for WebViewModel's scripts.
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentToken
import org.json.JSONObject

internal object ConsentJsonFormatter {
    fun format(consentString: ConsentToken, packageName: String, userId: String): String =
        JSONObject()
            .put("consent", consentString.toJson())
            .put("app", packageName)
            .put("user_id", userId)
            .toString()
}
