package androidx.compose.foundation.text

import androidx.collection.i0_2
import interaction.InteractionSourceImpl
import kotlinx.coroutines.a0_2

// Collects the interactions of the observer's source and folds them into the observer's link state.
class p_2(
    private val linkStateObserver: l_2,
) : suspend (a0_2) -> Unit {
    override suspend fun invoke(scope: a0_2) {
        // A new collection is created on each call, so the link state starts empty every time
        // collection starts.
        val linkInteractions = i0_2()
        (linkStateObserver.a as InteractionSourceImpl).interactions.collect(
            k_2(
                0,
                linkInteractions,
                linkStateObserver,
            ),
        )
    }
}
