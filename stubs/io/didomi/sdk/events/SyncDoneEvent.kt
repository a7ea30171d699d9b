// Stand-in for io.didomi.sdk.events.SyncDoneEvent, the consent SDK's event of a finished sync of the
// organization user's consents (vendor SDK, not served by any registry).
package io.didomi.sdk.events

class SyncDoneEvent(val organizationUserId: String?) : Event()
