/*
 * Collects a flow until it completes or is cancelled, writing each emission into the produced
 * state.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> CollectAsStateCoroutine(
  flow: Flow<T>,
  scope: ProduceStateScope<T>,
) {
  flow.collect { value -> scope.value = value }
}
