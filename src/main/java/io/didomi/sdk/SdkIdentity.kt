package io.didomi.sdk

/**
 * Both values are constants, identical for every instance.
 */
internal class SdkIdentity : PlatformHelper {
    override val type: String = "sdk-mobile"
    override val name: String = "app"
}
