// Stand-in for io.didomi.sdk.events.ErrorType, the consent SDK's error kinds (vendor SDK, not served by
// any registry).
package io.didomi.sdk.events

enum class ErrorType {
    CONFIG_FILE_ERROR,
    NULL_PROPERTY,
    ERROR_LOADING_UI_RESOURCE
}
