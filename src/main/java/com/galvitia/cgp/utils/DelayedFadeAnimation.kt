package com.galvitia.cgp.utils

import android.view.View
import kotlinx.coroutines.delay

/**
 * Waits 200 ms, then fades in with a duration of 300.
 */
internal suspend fun delayedFadeAnimation(viewImage: View) {
        // On décale l'animation
        delay(200L)
        AnimationCPGUtils.fadeIn(viewImage, 300)
}
