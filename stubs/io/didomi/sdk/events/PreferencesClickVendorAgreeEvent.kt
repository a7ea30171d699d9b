// Stand-in for io.didomi.sdk.events.PreferencesClickVendorAgreeEvent, an event of the consent SDK (vendor SDK, not served by any
// registry): the vendor the user clicked.
package io.didomi.sdk.events

class PreferencesClickVendorAgreeEvent(val vendorId: String) : Event()
