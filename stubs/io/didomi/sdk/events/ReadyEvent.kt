// Stand-in for io.didomi.sdk.events.ReadyEvent, an event of the consent SDK (vendor SDK, not served by any
// registry).
package io.didomi.sdk.events

class ReadyEvent : Event()
