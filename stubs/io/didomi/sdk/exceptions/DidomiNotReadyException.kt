// Stand-in for io.didomi.sdk.exceptions.DidomiNotReadyException, thrown by the consent SDK when it is
// called before it finished initializing (vendor SDK, not served by any registry).
package io.didomi.sdk.exceptions

class DidomiNotReadyException : Exception("Didomi SDK is not ready. Use the onReady callback to access this method.")
