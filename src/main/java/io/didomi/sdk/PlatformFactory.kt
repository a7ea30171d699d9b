/*
 * Builds a PlatformHelper per call, its type chosen by the isAndroidTV flag.
 */
package io.didomi.sdk

internal class PlatformFactory(private val isAndroidTV: Boolean) {

    fun createPlatformHelper(): PlatformHelper {
        return if (isAndroidTV) {
            AndroidTvPlatformHelper()
        } else {
            SdkIdentity()
        }
    }
}
