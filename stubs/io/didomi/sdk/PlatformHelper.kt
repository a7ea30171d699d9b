// Stand-in for io.didomi.sdk.PlatformHelper, the consent SDK's platform description (vendor SDK, not
// served by any registry): the SDK type and platform name sent with configuration requests.
package io.didomi.sdk

internal interface PlatformHelper {
    val type: String
    val name: String
}
