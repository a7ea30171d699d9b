// Stand-in for io.didomi.sdk.AnimationFlag (vendor SDK, not served by any registry): a switch
// that turns the consent SDK's view animations off (for tests and reduced-motion setups).
package io.didomi.sdk

import java.util.concurrent.atomic.AtomicBoolean

internal object AnimationFlag {
    val disabled = AtomicBoolean(false)
}
