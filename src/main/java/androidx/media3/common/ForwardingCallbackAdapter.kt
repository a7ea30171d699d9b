/*
 * Adapts one held object, target, to many single-method callback interfaces. Each override casts
 * target to the type its interface needs and forwards the arguments to it. kind selects a branch
 * only in apply(Any) and accept, and the other overrides ignore it. One instance is meant to serve
 * one interface, and the kind passed at construction must match the cast a branch performs, or the
 * cast throws ClassCastException.
 */
package androidx.media3.common

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.f0_2
import androidx.compose.material3.internal.l0_2
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l_2
import androidx.lifecycle.o1_2
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import bd.y_2
import com.galvitia.cgp.data.logic.UserAccountResultMapper
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.google.common.collect.s0_2
import com.google.common.util.concurrent.t
import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.h0_2
import m4.c_2

class ForwardingCallbackAdapter(val target: Any?, val kind: Int) :
  ListenerSet.IterationFinishedEvent<Any?>,
  t,
  ByteArrayDataSource.UriResolver,
  DefaultTrackSelector.TrackInfo.Factory<Nothing>,
  TrackSelectionUtil.AdaptiveTrackSelectionFactory,
  BinarySearchSeeker.SeekTimestampConverter,
  ReorderingBufferQueue.OutputConsumer,
  Consumer<Any?>,
  l_2,
  c_2,
  pc.c_2,
  pc.d_2,
  RealmObjectSchema.Function,
  pc.b_2 {

  override fun apply(value: Any): Any? {
    when (kind) {
      // The cast applied to the result depends on kind. Kinds 18, 22 and 23 are handled
      // identically, as are 27, 28 and any unlisted kind.
      14 -> {
        (target as o1_2).invoke(value)
        throw NullPointerException()
      }
      18 -> return (target as UserAccountResultMapper).invoke(value) as UserAccount?
      19 -> return (target as l0_2).invoke(value) as String?
      20 -> return (target as UserAccountResultMapper).invoke(value) as lc.t?
      21 -> return (target as l0_2).invoke(value) as UserAccount?
      22 -> return (target as UserAccountResultMapper).invoke(value) as UserAccount?
      23 -> return (target as UserAccountResultMapper).invoke(value) as UserAccount?
      25 -> {
        (target as l0_2).invoke(value)
        // Kind 25 discards the invocation's result and returns y_2.a instead.
        return y_2.a
      }
      26 -> return (target as o1_2).invoke(value) as Map<*, *>?
      27 -> return (target as l0_2).invoke(value) as List<*>?
      28 -> return (target as l0_2).invoke(value) as List<*>?
      else -> return (target as l0_2).invoke(value) as List<*>?
    }
  }

  /**
   * The forwarded result is cast to List<Nothing> so that it matches the Factory<Nothing>
   * declaration.
   */
  @Suppress("UNCHECKED_CAST")
  override fun create(rendererIndex: Int, group: TrackGroup?, formatSupports: IntArray?): List<Nothing> {
    return DefaultTrackSelector.b(
      target as DefaultTrackSelector.Parameters?,
      rendererIndex,
      group,
      formatSupports
    ) as List<Nothing>
  }

  override fun create(configuration: m4.b_2): m4.d_2 {
    val context = target as Context
    val name = configuration.b
    val callback = configuration.c
    // A null or zero-length database name is rejected before any helper is created.
    if (name == null || name.length == 0) {
      throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
    }
    // no backup directory, data loss on recovery allowed
    return n4.g_2(context, name, callback, true, true)
  }

  override fun apply(first: Any, second: Any): Any? {
    return (target as f0_2).invoke(first, second) as Map<*, *>?
  }

  /**
   * Worked example: three objects all with id "a" become "a", "a1" and "a2". The counter lives in
   * the shared IntRef, so numbering continues across every call on this adapter.
   */
  override fun apply(realmObject: DynamicRealmObject) {
    // Appends a running counter to every id after the first to keep them unique.
    val counter = target as Ref.IntRef
    val id = realmObject.getString("id")
    val count = counter.element
    realmObject.set("id", if (count != 0) id + count else id)
    counter.element++
  }

  override fun a(completer: k_2): Any? {
    val deferred = target as h0_2
    // The deferred is registered with an a_2 built from the completer and the deferred itself, so
    // the completer can be driven once the deferred finishes.
    deferred.q0(androidx.privacysandbox.ads.adservices.java.internal.a_2(completer, deferred))
    // The return value is a fixed label string, not the computed value.
    return "Deferred.asListenableFuture"
  }

  override fun accept(value: Any?) {
    when (kind) {
      // Kind 7 goes through SubtitleExtractor.a and kind 8 through s0_2.c. Kinds 11, 12, 13 and
      // 15, and any other kind, simply invoke target as l0_2.
      7 -> SubtitleExtractor.a(target as SubtitleExtractor?, value as CuesWithTiming?)
      8 -> (target as s0_2).c(value as CuesWithTiming?)
      11 -> (target as l0_2).invoke(value)
      12 -> (target as l0_2).invoke(value)
      13 -> (target as l0_2).invoke(value)
      15 -> (target as l0_2).invoke(value)
      else -> (target as l0_2).invoke(value)
    }
  }

  override fun consume(presentationTimeUs: Long, buffer: ParsableByteArray?) {
    // The sample timestamp and buffer are passed unchanged to FragmentedMp4Extractor.c, together
    // with the held extractor.
    FragmentedMp4Extractor.c(target as FragmentedMp4Extractor?, presentationTimeUs, buffer)
  }

  override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition?): ExoTrackSelection? {
    return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory?, definition)
  }

  override fun invoke(listener: Any?, eventFlags: FlagSet?) {
    // The listener and event flags are forwarded to SimpleBasePlayer.y together with the held
    // player.
    SimpleBasePlayer.y(target as SimpleBasePlayer?, listener as Player.Listener?, eventFlags)
  }

  override fun resolve(uri: Uri?): ByteArray? {
    // Both the held byte array and the requested uri go to ByteArrayDataSource.b, which produces
    // the returned bytes.
    return ByteArrayDataSource.b(target as ByteArray?, uri)
  }

  override fun timeUsToTargetTime(timeUs: Long): Long {
    // The seeker searches in sample numbers rather than microseconds. For example, at 44100 Hz,
    // 500000 µs corresponds to sample 22050.
    return (target as FlacStreamMetadata).getSampleNumber(timeUs)
  }
}
