// Stand-in for io.didomi.sdk.ConfigurationException, the consent SDK's configuration error (vendor SDK,
// not served by any registry).
package io.didomi.sdk

import io.didomi.sdk.events.ErrorType

internal class ConfigurationException(
    message: String,
    val errorType: ErrorType,
    cause: Throwable? = null
) : RuntimeException(message, cause)
