/*
 * Animation listener that makes the text view and toolbar VISIBLE as soon as the animation starts,
 * so they show while it plays. End and repeat do nothing, so nothing hides them afterwards.
 */
package com.galvitia.cgp.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class ShowViewsAnimationListener(private val textView: TextView, private val toolbar: Toolbar) : AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        textView.visibility = View.VISIBLE
        toolbar.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
