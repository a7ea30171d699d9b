// Stand-in for the consent SDK's JSONArray helper (vendor SDK, not served by any registry): the objects
// of an array answer, one per element (elements that are no object are left out).
package io.didomi.sdk

import org.json.JSONArray
import org.json.JSONObject

internal fun JSONArray.toJSONObjectArray(): Array<JSONObject> =
    (0 until length()).mapNotNull { optJSONObject(it) }.toTypedArray()
