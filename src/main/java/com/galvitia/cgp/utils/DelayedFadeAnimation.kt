/*
 * Waits 200 ms in the calling coroutine, then calls fadeDisplayAnimation on the view with 300.
 */
package com.galvitia.cgp.utils

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun AnimationCPGUtils.delayedFadeAnimation(viewImage: View) {
        // On décale l'animation
        delay(200L)
        fadeDisplayAnimation(viewImage, 300)
}
