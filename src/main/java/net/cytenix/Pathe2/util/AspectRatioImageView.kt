/*
 * Measures the image at the width its parent allows and derives the height from the ratio given to
 * setAspectRatio.
 */
package net.cytenix.Pathe2.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {
    private var aspectRatio = 0.0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // A width of 1000 with a ratio of 2.0 gives a height of 500.
        val height = (width / aspectRatio).toInt()
        setMeasuredDimension(width, height)
    }

    fun setAspectRatio(aspectRatio: Float) {
        this.aspectRatio = aspectRatio
    }
}
