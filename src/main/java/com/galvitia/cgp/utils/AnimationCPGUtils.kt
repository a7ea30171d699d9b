/*
 * Runs short view animations (button bounces, fades that also set visibility, and slides along X
 * or Y), mostly through each view's ViewPropertyAnimator, with durations from the companion
 * constants. Methods that must wait first launch coroutines on the owner's lifecycleScope, so a
 * pending step is dropped once that scope is cancelled. applyAnimationAddToList combines the fade
 * and slide helpers to swap two views. The companion title methods use the older AlphaAnimation
 * API and need no owner.
 */
package com.galvitia.cgp.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galvitia.cgp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimationCPGUtils(private val lifecycleOwner: LifecycleOwner) {
    /**
     * Scales are relative, so from 1.0 the view grows to 1.15, shrinks to 0.95, then settles at
     * 1.0, over 500 ms in total.
     */
    fun scaleButtonAnimation2(view: View){
        view.animate()
            .scaleXBy(0.15f)
            .scaleYBy(0.15f)
            .setDuration(200L)
            .withEndAction{
                view.animate()
                    .scaleXBy(-0.2f)
                    .scaleYBy(-0.2f)
                    .setDuration(200L)
                    .withEndAction {
                        view.animate()
                            .scaleXBy(0.05f)
                            .scaleYBy(0.05f)
                            .setDuration(100L)
                    }
            }
    }

    /**
     * Visibility is set when the animation starts so the fade can be seen; alpha runs from its
     * current value to 1, so a view already at alpha 1 just appears.
     */
    fun fadeDisplayAnimation(view: View, duration: Long = DURATION_DEFAULT){
        view.animate()
            .withStartAction { view.visibility = View.VISIBLE }
            .alpha(1f).setDuration(duration)
    }

    /**
     * The zero-length first step jumps the view to the offset, and only its end action slides it
     * back to its layout position over DURATION_DEFAULT.
     */
    fun transitionYAndDisplay(view: View, delta: Float){
        view.animate()
            .translationY(delta)
            .setDuration(0)
            .withEndAction {
                view.animate()
                    .translationY(0f)
                    .setDuration(DURATION_DEFAULT)
                view.visibility = View.VISIBLE
            }
    }

    /**
     * Fade and slide animate different properties on the same animator, so they run together.
     */
    fun fadeDisplayAndTransitionYViewAnimation(view: View, delta: Float, isDisplay: Boolean){
        when(isDisplay){
            true -> { this.fadeDisplayAnimation(view) }
            false ->{ this.fadeHideAnimation(view) }
        }
        this.transitionYViewAnimation(view, delta)
    }

    fun fadeDisplayAndTransitionXViewAnimation(view: View, delta: Float, isDisplay: Boolean){
        when(isDisplay){
            true -> { this.fadeDisplayAnimation(view) }
            false ->{ this.fadeHideAnimation(view) }
        }
        this.transitionXViewAnimation(view, delta)
    }

    /**
     * Visibility changes only at the end so the fade stays on screen; callers may pass View.GONE
     * to free the layout space instead.
     */
    fun fadeHideAnimation(view: View,duration: Long = DURATION_DEFAULT,typeVisible: Int =View.INVISIBLE){
        view.animate().alpha(0f).setDuration(duration).withEndAction{
            view.visibility = typeVisible
        }
    }

    /**
     * translationY is an absolute target measured from the layout position, not added to the
     * current offset.
     */
    fun transitionYViewAnimation(view: View, delta: Float){
        view.animate().translationY(delta).setDuration(DURATION_DEFAULT)
    }

    fun transitionXViewAnimation(view: View, delta: Float){
        view.animate().translationX(delta).setDuration(DURATION_DEFAULT)
    }
    fun animationTransYAndScaleBar(view: View, viewImage: View)
    {
        // Starts 80% of the view's height below its place; a view that is not laid out yet has
        // height 0 and gets no offset.
        transitionYAndDisplay(view,view.height * 0.8f)
          lifecycleOwner.lifecycleScope.launch {
            // Waits out the 200 ms slide, then fades the image in over 300 ms.
            delay(DURATION_DEFAULT)
            fadeDisplayAnimation(viewImage,300)
        }
    }

    fun animationButtonsAddToList(animationActive:Boolean, defaultView:View, secondView: View, delay: Long? = null) {
        lifecycleOwner.lifecycleScope.launch {
            // A null delay falls back to 20 ms.
            delay(delay?:20L)
            applyAnimationAddToList(animationActive,defaultView,secondView)
        }
    }
    /**
     * With isAddToMyList true, flip is -1 and deltaY is minus marginLarge: secondView starts
     * marginLarge lower and rises into place while defaultView drifts up by marginLarge and fades
     * out; false mirrors both direction and roles.
     */
    internal fun applyAnimationAddToList(isAddToMyList:Boolean,defaultView:View,secondView:View):Boolean{
        val flip    = if (isAddToMyList) -1  else  1
        val deltaY= defaultView.context.resources.getDimension(R.dimen.marginLarge) * flip

        val viewToDisplay    = if (isAddToMyList) secondView  else  defaultView
        val viewToHide       = if (isAddToMyList) defaultView  else  secondView

        fadeDisplayAnimation(viewToDisplay)
         transitionYAndDisplay(viewToDisplay,-1 * deltaY)
        transitionYViewAnimation(viewToHide,deltaY)
        fadeHideAnimation(viewToHide)

        // The caller keeps this returned value as the new state for the next toggle.
        return !isAddToMyList //true -> reverse choice of button
    }

    companion object{
        /**
         * The colour is applied before the fade, and the old view is hidden only at the end, so
         * both are visible during the 250 ms fade.
         */
        fun animateTitleChange(newTitle: View,view: View, colorId: Int){
            newTitle.setBackgroundColor(colorId)
            val fadeInAnimation = AlphaAnimation(0f, 1f)
            fadeInAnimation.duration = 250
            fadeInAnimation.interpolator = DecelerateInterpolator()
            fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    newTitle.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            newTitle.startAnimation(fadeInAnimation)
        }
        /**
         * The old view is shown first so it is already behind newTitle as newTitle fades out, and
         * the colour is reset only once newTitle is hidden.
         */
        fun animateTitleGone(newTitle: View,view: View, colorId: Int) {
            val fadeOutAnimation = AlphaAnimation(1f, 0f)
            fadeOutAnimation.duration = 250
            fadeOutAnimation.interpolator = DecelerateInterpolator()
            fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    newTitle.visibility = View.INVISIBLE
                    newTitle.setBackgroundColor(colorId)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            newTitle.startAnimation(fadeOutAnimation)
        }
        /** Animations animation durations**/
        const val DELTA_ANIMATION_NOTE = 100L
        /**
         * Used for fades and slides, and as the coroutine wait in animationTransYAndScaleBar.
         */
        const val DURATION_DEFAULT= 200L
        const val DURATION_DEFAULT_X2= 200L
    }
}
