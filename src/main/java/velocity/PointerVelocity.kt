package velocity

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/**
 * The velocity of one pointer on both axes, fed by AppHelpers.addPointerInputChange with the
 * pointer's positions, and the time of the last event it took.
 */
class PointerVelocity {
    val xAxis = VelocityTracker1D(false)
    val yAxis = VelocityTracker1D(false)
    var lastMoveTime: Long = 0L
}
