// Stand-in for io.didomi.sdk.GcmRepository, the consent SDK's Google consent mode state (vendor SDK,
// not served by any registry). Google's consent mode (an ads service) is not rebuilt: this keeps
// whether the consent was reset and how many consent updates were forwarded since.
package io.didomi.sdk

internal class GcmRepository {
    var isReset: Boolean = false
        private set

    var updatesSinceReset: Int = 0
        private set

    fun reset() {
        isReset = true
        updatesSinceReset = 0
    }

    fun onConsentUpdated(afterReset: Boolean) {
        if (!afterReset) isReset = false
        updatesSinceReset++
    }
}
