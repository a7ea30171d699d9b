/*
 * Holds two operands, an int value and a kind, and uses them to fill several single-method
 * callback interfaces, each of which casts the operands to the types it expects. The first
 * constructor fixes kind 0 for a pair of player positions. The second fixes kind 2 for a callback
 * manager, and the third takes any kind. Only invoke branches on kind, and execute and a ignore
 * it.
 */
package androidx.media3.common

import android.util.Pair
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import kotlin.jvm.internal.f0_2
import x8.c_2

class EventInvoker : ListenerSet.Event<Any?>, i.b_2, z8.b_2 {
  val kind: Int
  val value: Int
  val first: Any?
  val second: Any?

  constructor(first: Player.PositionInfo?, second: Player.PositionInfo?, value: Int) {
    kind = 0
    this.value = value
    this.first = first
    this.second = second
  }

  constructor(first: CallbackManager?, value: Int, second: f0_2?) {
    kind = 2
    this.first = first
    this.value = value
    this.second = second
  }

  /**
   * Any kind other than 0 makes invoke use the analytics branch, which casts first and second to
   * EventTime and MediaItem.
   */
  constructor(first: Any?, second: Any?, value: Int, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.value = value
  }

  override fun a(o: Any?) {
    val callbackManager = first as CallbackManager?
    val holder = second as f0_2?
    val pair = o as Pair<*, *>?
    DialogPresenter.a(callbackManager, value, holder, pair)
  }

  override fun execute(): Any? {
    val owner = first as x8.h_2
    val item = second as r8.j_2?
    val scheduler = owner.d
    // The scheduler call gets value plus one, so an invoker built with value 4 passes 5, along
    // with false.
    val next = value + 1
    (scheduler as c_2).a(item, next, false)
    // The command always yields null.
    return null
  }

  override fun invoke(listener: Any?) {
    when (kind) {
      0 -> {
        val firstPosition = first as Player.PositionInfo?
        val secondPosition = second as Player.PositionInfo?
        val playerListener = listener as Player.Listener?
        SimpleBasePlayer.D(value, firstPosition, secondPosition, playerListener)
      }
      else -> DefaultAnalyticsCollector.m0(
        first as AnalyticsListener.EventTime?,
        second as MediaItem?,
        value,
        listener as AnalyticsListener?
      )
    }
  }
}
