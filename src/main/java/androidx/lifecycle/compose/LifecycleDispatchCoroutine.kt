/*
 * Collects a flow into a produced state, switching to the given coroutine context only when one
 * was supplied.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal suspend fun <T> LifecycleDispatchCoroutine(
  context: CoroutineContext,
  flow: Flow<T>,
  scope: ProduceStateScope<T>,
) {
  // An empty context skips withContext, so collection stays on the caller's dispatcher and no
  // context switch occurs.
  if (context == EmptyCoroutineContext) {
      CollectAsStateCoroutine(flow, scope)
  } else {
      withContext(context) {
          CollectAsStateCoroutine(flow, scope)
      }
  }
}
