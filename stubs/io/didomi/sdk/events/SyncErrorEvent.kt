// Stand-in for io.didomi.sdk.events.SyncErrorEvent, the consent SDK's event of a failed sync (vendor
// SDK, not served by any registry).
package io.didomi.sdk.events

class SyncErrorEvent(val error: String?) : Event()
