package com.galvitia.cgp.utils

import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Takes the view out of the screen, with the room it held. */
fun hideView(view: View) {
    view.visibility = View.GONE
}

/**
 * Loads the image at [url] blurred, as a backdrop: read at 1/[sampling] of its size, cropped to
 * the view and blurred by [radius] px where RenderEffect exists (Android 12+); [placeholder]
 * shows while it loads and when it fails.
 */
fun ImageView.loadBlurred(url: String?, placeholder: Drawable?, radius: Int, sampling: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setRenderEffect(RenderEffect.createBlurEffect(radius.toFloat(), radius.toFloat(), Shader.TileMode.CLAMP))
    }
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .sizeMultiplier(1f / sampling)
        .centerCrop()
        .into(this)
}
