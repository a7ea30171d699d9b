// Stand-in for io.didomi.sdk.AndroidTvPlatformHelper, the consent SDK's Android TV platform (vendor
// SDK, not served by any registry).
package io.didomi.sdk

internal class AndroidTvPlatformHelper : PlatformHelper {
    override val type: String = "sdk-ctv"
    override val name: String = "androidtv"
}
