package io.didomi.sdk

import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns a flow that first emits whether touch exploration is enabled, then emits the new
 * touch exploration state each time it changes.
 * The listener is unregistered when the flow is closed.
 */
fun AccessibilityManager.isTouchExplorationEnabledFlow(): Flow<Boolean> = callbackFlow {
    val listener = AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
        trySend(enabled)
    }
    // The current state is sent before the listener is registered, so collectors always receive an
    // initial value.
    trySend(isTouchExplorationEnabled)
    addTouchExplorationStateChangeListener(listener)
    // This keeps the flow open until the collector cancels, and then unregisters the listener.
    awaitClose {
        removeTouchExplorationStateChangeListener(listener)
    }
}
