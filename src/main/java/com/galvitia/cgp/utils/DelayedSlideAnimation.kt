package com.galvitia.cgp.utils

import android.view.View
import kotlinx.coroutines.delay
import net.cytenix.Pathe2.R

/**
 * A null delay means 20 ms. With marginLarge at 16 px, the active case calls
 * transitionYAndDisplay(secondView, 16) and transitionYViewAnimation(defaultView, -16). The
 * inactive case swaps the views and the signs, and the outgoing view is hidden.
 */
internal suspend fun delayedSlideAnimation(delay: Long?, animationCPGUtils: AnimationCPGUtils, animationActive: Boolean, defaultView: View, secondView: View) {
        // On décale l'animation du slide
        delay(delay ?: 20L)

        if (animationActive) {
            val space = defaultView.context.resources.getDimension(R.dimen.marginLarge)
            val animationDirection = -1
            val translationValue = animationDirection * space

            val firstView = secondView
            val secondViewTask = defaultView

            animationCPGUtils.fadeDisplayAnimation(firstView, 200)

            animationCPGUtils.transitionYAndDisplay(firstView, -1 * translationValue)
            animationCPGUtils.transitionYViewAnimation(secondViewTask, translationValue)

            animationCPGUtils.fadeHideAnimation(secondViewTask)

        } else {
            val space = defaultView.context.resources.getDimension(R.dimen.marginLarge)
            val animationDirection = 1
            val translationValue = animationDirection * space

            val firstView = defaultView
            val secondViewTask = secondView

            animationCPGUtils.fadeDisplayAnimation(firstView, 200)

            animationCPGUtils.transitionYAndDisplay(firstView, -1 * translationValue)
            animationCPGUtils.transitionYViewAnimation(secondViewTask, translationValue)

            animationCPGUtils.fadeHideAnimation(secondViewTask)
        }

}
