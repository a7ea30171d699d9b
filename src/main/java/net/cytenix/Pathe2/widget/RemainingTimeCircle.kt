/*
 * Draws a ring that shows a fraction as an arc. The arc starts at the top and sweeps clockwise
 * over a track circle, and a filled disc sits inside the ring. setProgress stores the fraction and
 * invalidates the view so it is redrawn. The ring geometry is worked out from the measured size on
 * the first draw and then kept.
 */
package net.cytenix.Pathe2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min
import net.cytenix.Pathe2.R

class RemainingTimeCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val strokeWidth: Int = resources
        .getDimensionPixelSize(R.dimen.ticket_detail_remaining_time_circle_stroke_width)
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private lateinit var trackPaint: Paint
    private lateinit var progressPaint: Paint

    private var bounds: RectF? = null
    private var centerX = 0
    private var centerY = 0
    private var radius = 0

    /**
     * Fraction of the full ring: 0.25 gives a 90 degree sweep. The value is not clamped, so 1 or
     * more draws a full circle.
     */
    private var progress = 0f

    init {
        fillPaint.color = ContextCompat.getColor(context, R.color.black_a38)
        fillPaint.style = Paint.Style.FILL

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = strokeWidth.toFloat()
        trackPaint.color = ContextCompat.getColor(context, R.color.black_a65)

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth.toFloat()
        progressPaint.color = ContextCompat.getColor(context, R.color.orange)
    }

    /**
     * Draws the track, then the arc at the same mid-stroke radius so the arc covers the track.
     * Last comes the fill, drawn at radius minus the full stroke, which is the ring's inner edge.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The geometry is only computed when bounds is null. bounds is never cleared, so a later
        // size change keeps the first values.
        if (bounds == null) {
            centerX = measuredWidth / 2
            centerY = measuredHeight / 2
            // The smaller half-size makes the circle fit: a 100x80 view gives centre (50,40) and
            // radius 40.
            radius = min(centerX, centerY)
            // Inset by half the stroke so the arc stroke stays inside. With radius 40 and stroke
            // 8, the bounds span 36 either side of the centre.
            bounds = RectF(
                centerX - radius + strokeWidth / 2f,
                centerY - radius + strokeWidth / 2f,
                centerX + radius - strokeWidth / 2f,
                centerY + radius - strokeWidth / 2f
            )
        }

        // Track
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            radius - strokeWidth / 2f,
            trackPaint
        )

        // Progress
        canvas.drawArc(bounds!!, -90f, progress * 360, false, progressPaint)

        // Fill
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            (radius - strokeWidth).toFloat(),
            fillPaint
        )
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // Schedules onDraw, so the new sweep angle is drawn.
        invalidate()
    }
}
