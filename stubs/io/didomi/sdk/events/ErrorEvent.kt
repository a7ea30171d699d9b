// Stand-in for io.didomi.sdk.events.ErrorEvent, the consent SDK's error event (vendor SDK, not served by
// any registry).
package io.didomi.sdk.events

class ErrorEvent(val errorMessage: String, val errorType: ErrorType) : Event()
