// Stand-in for io.didomi.sdk.events.Event, the consent SDK's base type of the events it sends to the
// app's listeners (vendor SDK, not served by any registry).
package io.didomi.sdk.events

open class Event
