/*
 * Animation listener that, when the animation ends, paints the toolbar with the given color and
 * sets both toolbar and text view INVISIBLE, so they keep their layout space; start and repeat do
 * nothing.
 */
package com.galvitia.cgp.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class HideViewsAnimationListener(
    private val toolbar: Toolbar,
    private val backgroundColor: Int,
    private val textView: TextView
) : AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        toolbar.setBackgroundColor(backgroundColor)
        toolbar.visibility = View.INVISIBLE
        textView.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
