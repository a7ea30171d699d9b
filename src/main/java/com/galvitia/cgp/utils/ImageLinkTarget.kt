/*
 * Glide target that waits for a drawable to load, sizes it from the TextView's line height, and
 * can tint it gray. It puts that image and a LinkClickSpan over the one placeholder character at
 * start in the shared SpannableStringBuilder. It then sets the builder back as the TextView's
 * text, so the image shows and can be tapped. The builder must already hold a character at start.
 */
package com.galvitia.cgp.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import net.cytenix.Pathe2.R

class ImageLinkTarget(
    val textView: TextView,
    val tintEnabled: Boolean,
    val context: Context,
    val spanBuilder: SpannableStringBuilder,
    val start: Int,
    val callback: (String, String) -> Unit,
    val linkKey: String,
    val linkValue: String
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Scale the image width to the TextView's line height while keeping its aspect ratio
        val desiredHeight = textView.getLineHeight()
        // Example: a line height of 40 and an image 80 wide by 40 high give 40 / 80 * 40 = 20.
        val desiredWidth = (desiredHeight.toFloat() / resource.intrinsicWidth * resource.intrinsicHeight.toFloat()).toInt()

        val spannable = if (tintEnabled) {
            // mutate keeps the gray tint from reaching other drawables that share this one's
            // state.
            resource.mutate().apply {
                setTint(context.getColor(R.color.gray))
                // setBounds takes left, top, right and bottom, so the example gives 10, 5, 50, 30:
                // desiredHeight sets the right edge and desiredWidth the bottom.
                setBounds(10, 5, desiredHeight + 10, desiredWidth + 10)
            }.run {
                ImageSpan(this)
            }
        } else {
            resource.apply {
                setBounds(10, 5, desiredHeight + 10, desiredWidth + 10)
            }.run {
                ImageSpan(this)
            }
        }

        // Replace the placeholder with the image Span in the spannable
        spanBuilder.setSpan(spannable, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpan = LinkClickSpan(callback, linkKey, linkValue)
        spanBuilder.setSpan(clickableSpan, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the modified spannable to the TextView
        textView.text = spanBuilder
        // A ClickableSpan only receives clicks when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.invalidate()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Optionally handle cleanup
    }
}
