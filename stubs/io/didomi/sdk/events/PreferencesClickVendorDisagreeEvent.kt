// Stand-in for io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent, an event of the consent SDK (vendor SDK, not served by any
// registry): the vendor the user clicked.
package io.didomi.sdk.events

class PreferencesClickVendorDisagreeEvent(val vendorId: String) : Event()
