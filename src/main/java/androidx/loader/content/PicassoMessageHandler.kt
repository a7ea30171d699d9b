/*
 * Handles messages for a looper in one of two modes fixed by kind at construction. Kind 0
 * completes a task posted as a result object, counting down its latch and marking its state. Kind
 * 1 delivers Picasso actions: resumed actions are served from the memory cache when possible, and
 * finished hunters pass one shared result to every attached action. Any other kind reposts an
 * empty message to itself each second. Message codes are matched by number, and unknown codes in
 * kind 1 throw.
 */
package androidx.loader.content

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.galvitia.cgp.utils.AppLogger
import com.squareup.picasso.Action
import com.squareup.picasso.BitmapHunter
import com.squareup.picasso.Picasso
import com.squareup.picasso.o_2
import com.squareup.picasso.p_2

class PicassoMessageHandler(looper: Looper, val kind: Int) : Handler(looper) {
  override fun handleMessage(msg: Message) {
    when (kind) {
      0 -> { // Results posted by a loader task
        val result = msg.obj as i_2?

        when (msg.what) {
          1 -> { // task finished
            val task = result!!.a
            // Only the first element of result.b is passed on as the delivered data.
            val data = result.b[0]
            // A true task.d routes the data to dispatchOnCancelled; otherwise it goes to
            // dispatchOnLoadComplete.
            if (task.d.get()) {
              val done = task.f
              try {
                task.h.dispatchOnCancelled(task, data)
              } finally {
                // Counting down in finally releases anything waiting on task.f even when the
                // dispatch throws.
                done.countDown()
              }
            } else {
              val done = task.f
              try {
                task.h.dispatchOnLoadComplete(task, data)
              } finally {
                done.countDown()
              }
            }
            // If either dispatch throws, the exception propagates past this line, so task.c is
            // only set after a successful dispatch.
            task.c = 3
          }
          2 -> { // progress update, nothing to do
            result!!.a
          }
        }
      }
      1 -> { // Picasso main-thread messages
        when (msg.what) {
          13 -> { // batch of actions to resume
            val batch = msg.obj as List<*>
            val n = batch.size
            for (i in 0 until n) {
              val action = batch[i] as Action
              val picasso = action.a
              val key = action.e
              val stats = picasso.g
              // The cache lookup is keyed by action.e, and a missing entry or an entry without a
              // bitmap counts as a miss.
              val entry = (picasso.f.b as o_2).get(key) as p_2?
              val bitmap = entry?.a
              if (bitmap != null) {
                // Message 0 goes to stats.b on a hit and message 1 on a miss, and it is sent
                // before the action is delivered.
                stats.b.sendEmptyMessage(0)
              } else {
                stats.b.sendEmptyMessage(1)
              }

              if (bitmap != null) {
                // A cache hit is delivered straight away with the MEMORY source and no exception.
                // A miss is handed to picasso.c instead.
                picasso.b(bitmap, Picasso.LoadedFrom.MEMORY, action, null)
              } else {
                picasso.c(action)
              }
            }
          }

          8 -> { // batch of finished hunters
            val batch = msg.obj as List<*>
            val n = batch.size
            for (i in 0 until n) {
              val hunter = batch[i] as BitmapHunter
              val picasso = hunter.b
              val single = hunter.j
              val joined = hunter.k
              // A null joined list and an empty one are handled alike.
              val hasMultiple = joined != null && !joined.isEmpty()

              // Hunter has no requests, bail early.
              if (single == null && !hasMultiple) {
                continue
              }

              val uri = hunter.g.a
              val exception = hunter.p
              val result = hunter.l
              val from = hunter.n

              if (single != null) {
                // Every action attached to the hunter gets the same result, source and exception:
                // the single action first, then each joined action in list order.
                picasso.b(result, from, single, exception)
              }

              if (hasMultiple) {
                // hasMultiple already implies joined is non-null here.
                val joinedSize = joined!!.size
                for (j in 0 until joinedSize) {
                  val join = joined.get(j) as Action
                  picasso.b(result, from, join, exception)
                }
              }

              // A failure is logged once per hunter, no matter how many actions it had, and only
              // when picasso.a is set.
              if (picasso.a != null && exception != null) {
                val message = "Failed to load $uri: ${exception.message}"
                AppLogger.logger?.error("PICASSO : $message")
                exception.printStackTrace()
              }
            }
          }

          3 -> { // cancel the request bound to the action's target
            val action = msg.obj as Action
            action.a.a(action.a())
          }

          else -> throw AssertionError("Unknown handler message received: ${msg.what}")
        }
      }
      else -> sendMessageDelayed(obtainMessage(), 1000L)
    }
  }
}
