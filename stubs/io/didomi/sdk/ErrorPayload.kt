// Stand-in for io.didomi.sdk.ErrorPayload, an error the consent SDK's web notice reports (vendor
// SDK, not served by any registry), read from JSON by WebViewModel.
package io.didomi.sdk

import com.google.gson.annotations.SerializedName

internal data class ErrorPayload(
    @SerializedName("error") val error: String? = null,
    @SerializedName("resourceUrl") val resourceUrl: String? = null
)
