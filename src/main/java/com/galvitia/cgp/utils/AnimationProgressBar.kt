package com.galvitia.cgp.utils

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Moves a progress bar from [fromPercent] to [toPercent] over the animation's duration; the range
 * is set anew before each start.
 */
class AnimationProgressBar(
    private val progressBar: ProgressBar,
    var fromPercent: Float,
    var toPercent: Float
) : Animation() {

    fun setFromTo(fromPercent: Float, toPercent: Float) {
        this.fromPercent = fromPercent
        this.toPercent = toPercent
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        progressBar.progress = (fromPercent + (toPercent - fromPercent) * interpolatedTime).toInt()
    }
}
