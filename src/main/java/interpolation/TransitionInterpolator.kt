package interpolation

import android.animation.TimeInterpolator
import kotlin.math.cos

/**
 * The easing of a layout transition, chosen by type: 0 starts and ends slowly (the toggle's knob
 * sliding across); any other type runs at constant speed.
 */
class TransitionInterpolator(private val type: Int) : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = when (type) {
        0 -> ((1 - cos(input * Math.PI)) / 2).toFloat()
        else -> input
    }
}
