/*
 * Rounded image view whose height is always its width times a settable ratio, whatever the image
 * or the height spec asks for.
 */
package net.cytenix.Pathe2.util;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedAspectRatioImageView extends RoundedImageView {

    private float aspectRatio;

    public RoundedAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundedAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedAspectRatioImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size computed here is overwritten just below, so the height spec is effectively
        // ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 300 with a ratio of 1.5 gives 450. The cast truncates. The ratio starts at 0,
        // so the height is 0 until setAspectRatio is called.
        final int height = (int)(width * aspectRatio);

        setMeasuredDimension(width, height);
    }

    /**
     * The new ratio takes effect at the next measure pass; this setter does not request one.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
