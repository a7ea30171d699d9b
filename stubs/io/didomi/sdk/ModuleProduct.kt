// Stand-in for io.didomi.sdk.ModuleProduct, the consent SDK's description of the product embedding it
// (vendor SDK, not served by any registry): a name and version that key the configuration cache and
// the configuration URL.
package io.didomi.sdk

internal class ModuleProduct(val name: String = "app", val version: String? = null) {
    fun getConfigVersion(): String? = version

    /** The regulation the product forces on the configuration URL; none for an app. */
    fun getRegulation(): String? = null
}
