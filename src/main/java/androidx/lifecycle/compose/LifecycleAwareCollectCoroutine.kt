/*
 * Runs collection only while the lifecycle is at or above minActiveState, delegating the context
 * choice and the actual collection to LifecycleDispatchCoroutine.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

internal suspend fun <T> ProduceStateScope<T>.LifecycleAwareCollectCoroutine(
  lifecycle: Lifecycle,
  minActiveState: Lifecycle.State,
  context: CoroutineContext,
  flow: Flow<T>,
) {
  // repeatOnLifecycle starts the block each time the lifecycle reaches minActiveState and cancels
  // it when the lifecycle drops below, so the flow is collected again from its start after each
  // return.
  lifecycle.repeatOnLifecycle(minActiveState) {
      LifecycleDispatchCoroutine(context, flow, this@LifecycleAwareCollectCoroutine)
  }
}
