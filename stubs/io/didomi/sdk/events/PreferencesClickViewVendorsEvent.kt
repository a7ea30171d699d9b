// Stand-in for io.didomi.sdk.events.PreferencesClickViewVendorsEvent, an event of the consent SDK (vendor SDK, not served by any
// registry).
package io.didomi.sdk.events

class PreferencesClickViewVendorsEvent : Event()
