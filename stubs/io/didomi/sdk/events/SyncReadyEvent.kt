// Stand-in for io.didomi.sdk.events.SyncReadyEvent, the consent SDK's event of a sync ready to be
// acknowledged (vendor SDK, not served by any registry): acknowledge() runs the callback given.
package io.didomi.sdk.events

class SyncReadyEvent(
    val organizationUserId: String?,
    val shouldSynchronizeACAdTechProvider: Boolean,
    private val acknowledgeCallback: () -> Boolean
) : Event() {
    fun acknowledge(): Boolean = acknowledgeCallback()
}
