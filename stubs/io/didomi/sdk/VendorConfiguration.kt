// Stand-in for io.didomi.sdk.VendorConfiguration, the consent SDK's per-vendor settings section of the
// app configuration (vendor SDK, not served by any registry): its "config", absent unless the
// configuration declares one (GPP data are saved only then).
package io.didomi.sdk

import com.google.gson.annotations.SerializedName

internal data class VendorConfiguration(@SerializedName("config") val config: Config? = null) {
    data class Config(@SerializedName("gpp") val gpp: Map<String, String> = emptyMap())
}
