// Stand-in for io.didomi.sdk.ConsentJsonSerializer (vendor SDK, not served by any registry): the
// consent token as the JSON object the SDK stores and shows.
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentToken
import org.json.JSONObject

internal object ConsentJsonSerializer {
    fun serialize(token: ConsentToken): JSONObject = token.toJson()
}
