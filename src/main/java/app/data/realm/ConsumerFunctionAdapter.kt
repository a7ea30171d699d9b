/*
 * Forwards calls from three interfaces to one stored function object: apply and accept each switch
 * on kind, cast target to the matching function type and invoke it with the argument. The kind
 * must agree with the real type of target, or the cast throws ClassCastException.
 */
package app.data.realm

import androidx.compose.foundation.i2_2
import androidx.compose.foundation.gestures.h_2
import androidx.compose.foundation.lazy.v_2
import app.ui.adapter.CinemaShowtimesCallback
import app.ui.adapter.ErrorCallback
import app.ui.adapter.SeancesCallback
import app.ui.adapter.SessionsLoadCallback
import app.ui.adapter.ShowtimesUpdateHandler

/**
 * Exposes a wrapped function through the callback interfaces below.
 * [kind] tells which type [target] has and so which function gets invoked.
 */
class ConsumerFunctionAdapter(
    val target: Any,
    val kind: Int
) : pc.d_2, x9.j_2, pc.c_2 {

    /**
     * Returns the target's result; any kind not listed here, for example 13, is treated as a
     * RealmActionFunction.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0, 1 -> (target as FragmentBackStackListener).invoke(t)
            10 -> (target as v_2<*>).invoke(t)
            19 -> (target as DiscoverClickListener).invoke(t)
            else -> (target as RealmActionFunction).invoke(t)
        }
    }

    /**
     * The target's result is dropped; any unlisted kind, for example 0, casts target to
     * DiscoverClickListener.
     */
    override fun accept(t: Any?) {
        when (kind) {
            13 -> (target as SeancesCallback).invoke(t)
            15 -> (target as h_2).invoke(t)
            16, 18, 27 -> (target as RealmActionFunction).invoke(t)
            17 -> (target as CinemaShowtimesCallback).invoke(t)
            21, 23 -> (target as SessionsLoadCallback).invoke(t)
            22, 24 -> (target as ErrorCallback).invoke(t)
            25 -> (target as i2_2).invoke(t)
            26 -> (target as ShowDetailLambda).invoke(t)
            28 -> (target as ShowtimesUpdateHandler).invoke(t)
            else -> (target as DiscoverClickListener).invoke(t)
        }
    }
}
