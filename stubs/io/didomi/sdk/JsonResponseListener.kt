// Stand-in for io.didomi.sdk.JsonResponseListener, the consent SDK's HTTP callback taking JSON
// (vendor SDK, not served by any registry): one object per element of an array answer.
package io.didomi.sdk

import org.json.JSONObject

interface JsonResponseListener : HttpResponseListener {
    fun onSuccess(vararg jsonObjects: JSONObject)

    fun onFailure(jsonObject: JSONObject?)
}
