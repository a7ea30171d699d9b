/*
 * Fades a background view in to a resource-defined alpha and back out to GONE, with one animation
 * duration taken from resources. Subclasses must assign the lateinit background before calling
 * either method. The fade-out end listener hides the view, while fadeIn passes a null listener so
 * its own animation leaves visibility alone.
 */
package io.didomi.sdk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity

internal abstract class FadeBackgroundFragment : AppCompatActivity() {
    lateinit var background: View

    private val alphaValue: Float by lazy {
        val typedValue = TypedValue()
        // Reads the resource as a raw float value rather than a pixel dimension.
        resources.getValue(R.dimen.didomi_tv_colored_background_alpha, typedValue, true)
        typedValue.float
    }

    private val animationDuration: Long by lazy {
        resources.getInteger(R.integer.didomi_fragment_slide_animation_time).toLong()
    }

    fun fadeIn() {
        val view = background

        view.clearAnimation()
        // The view is already fully faded in and visible, so there is nothing to animate.
        if (view.alpha == alphaValue && view.visibility == View.VISIBLE) {
            return
        }

        // Starts from transparent so the fade always runs from 0 to alphaValue.
        view.alpha = 0f
        view.visibility = View.VISIBLE

        view.animate().alpha(alphaValue).setDuration(animationDuration).setListener(null)
    }

    fun fadeOut() {
        val view = background

        view.clearAnimation()
        // Resets alpha to the faded-in value first, so the fade-out always starts from alphaValue.
        view.alpha = alphaValue
        if (view.alpha == 0f && view.visibility == View.GONE) {
            return
        }

        view.animate().alpha(0f).setDuration(animationDuration)
            .setListener(FadeOutEndListener(view))
    }

    private class FadeOutEndListener(
        private val view: View
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Hides the view once the fade ends, so it no longer takes layout space.
            view.visibility = View.GONE
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }
}
