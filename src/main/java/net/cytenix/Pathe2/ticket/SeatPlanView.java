/*
 * Draws a cinema seat plan scaled to fit the view and turns taps on available seats into selection
 * callbacks. setSeatPlan stores the plan and clears layoutComputed. The next onDraw then finds the
 * bounding box of all seats, derives one scale and pixel offsets, and keeps them in fields.
 * Drawing and hit testing both map seat coordinates as seat * scale - offset, so they share that
 * state. onMeasure and onTouchEvent depend on values that exist only after the first draw of a
 * plan.
 */
package net.cytenix.Pathe2.ticket;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Seat;
import net.cytenix.Pathe2.data.entity.SeatBlock;
import net.cytenix.Pathe2.data.entity.SeatRow;
import net.cytenix.Pathe2.data.entity.TransactionSeatPlan;

public class SeatPlanView extends View {

    /**
     * Called from onTouchEvent with the first available seat under a tap. It may stay null, and
     * then taps are ignored.
     */
    private SeatSelectionListener selectionListener;

    /**
     * Pixel shifts subtracted from scaled seat coordinates. They hold the padding and the
     * centering, so the top-left seat lands inside the view.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * Stays -1 until the first onDraw with a plan computes it.
     */
    private float scale = -1;

    /**
     * Position of the last single-pointer ACTION_DOWN. The tap distance on ACTION_UP is measured
     * from here.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * Bounding box of all seats in plan units, not pixels. The max values include one seat's width
     * and height. The min values start high so that any real seat coordinate replaces them.
     */
    private int maxX = 0;
    private int maxY = 0;
    private int minX = 10000;
    private int minY = 10000;

    /**
     * Seat size in pixels after scaling, rounded down so neighbouring seats do not overlap.
     */
    private int seatDrawWidth;
    private int seatDrawHeight;

    private TransactionSeatPlan seatPlan;

    /**
     * Set by the layout pass in onDraw and cleared only by setSeatPlan. A new canvas size alone
     * does not recompute the scale.
     */
    private boolean layoutComputed = false;
    private Paint paint = new Paint();

    public SeatPlanView(Context context) {
        super(context);
    }

    public SeatPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BiosApplication.Companion.fromContext(getContext()).getBiosComponent().inject(this);
    }

    /**
     * Chooses a drawable by seat type first, then by state. Sofa left, sofa right and wheelchair
     * seats have their own images; every other type uses the plain seat set. Any state other than
     * UNAVAILABLE, RESERVED or RESERVED_FOR_USER falls to the available image of that set.
     */
    protected Drawable getSeatDrawable(Seat seat) {
        int drawableResId;
        switch (seat.getType()) {
            case SOFA_LEFT_SEAT:
                switch (seat.getState()) {
                    case UNAVAILABLE:
                        drawableResId = R.drawable.seat_disabled_left;
                        break;
                    case RESERVED:
                        drawableResId = R.drawable.seat_occupied_left;
                        break;
                    case RESERVED_FOR_USER:
                        drawableResId = R.drawable.seat_selected_left;
                        break;
                    default:
                        drawableResId = R.drawable.seat_love_left;
                        break;
                }
                break;
            case SOFA_RIGHT_SEAT:
                switch (seat.getState()) {
                    case UNAVAILABLE:
                        drawableResId = R.drawable.seat_disabled_right;
                        break;
                    case RESERVED:
                        drawableResId = R.drawable.seat_occupied_right;
                        break;
                    case RESERVED_FOR_USER:
                        drawableResId = R.drawable.seat_selected_right;
                        break;
                    default:
                        drawableResId = R.drawable.seat_love_right;
                        break;
                }
                break;
            case WHEELCHAIR:
                switch (seat.getState()) {
                    case UNAVAILABLE:
                        drawableResId = R.drawable.wheelchair_disabled;
                        break;
                    case RESERVED:
                        drawableResId = R.drawable.wheelchair_occupied;
                        break;
                    case RESERVED_FOR_USER:
                        drawableResId = R.drawable.wheelchair_selected;
                        break;
                    default:
                        drawableResId = R.drawable.wheelchair_available;
                        break;
                }
                break;
            default:
                switch (seat.getState()) {
                    case UNAVAILABLE:
                        drawableResId = R.drawable.seat_disabled;
                        break;
                    case RESERVED:
                        drawableResId = R.drawable.seat_occupied;
                        break;
                    case RESERVED_FOR_USER:
                        drawableResId = R.drawable.seat_selected;
                        break;
                    default:
                        drawableResId = R.drawable.seat_available;
                        break;
                }
        }
        // Runs for every seat on every draw, so each draw loads a drawable per seat.
        return ContextCompat.getDrawable(getContext(), drawableResId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no plan, nothing is drawn, not even the screen bar.
        if (seatPlan == null) {
            return;
        }
        float heightScaleRatio;
        float widthScaleRatio;
        Resources resources = getResources();
        final int horizontalPadding = resources.getDimensionPixelSize(R.dimen.seatingPlanPaddingHorizontal);
        final int bottomPadding = resources.getDimensionPixelSize(R.dimen.seatingPlanPaddingBottom);
        final int topPadding = resources.getDimensionPixelSize(R.dimen.seatingPlanPaddingTop);

        // Runs once per plan. Everything below needs the canvas size, which is why it sits in
        // onDraw and not in setSeatPlan.
        if (layoutComputed == false) {
            int seatWidth = seatPlan.getSeatWidth();
            int seatHeight = seatPlan.getSeatHeight();

            // Compute the bounding box of all seats, starting over so an earlier plan's bounds
            // do not count.
            minX = 10000;
            minY = 10000;
            maxX = 0;
            maxY = 0;
            for (SeatBlock block : seatPlan.getBlocks()) {
                for (SeatRow row : block.getRows()) {
                    for (Seat seat : row.getSeats()) {
                        if (seat.getX() < minX) {
                            minX = seat.getX();
                        }
                        if (seat.getY() < minY) {
                            minY = seat.getY();
                        }
                        if (seat.getX() + seatWidth > maxX) {
                            maxX = seat.getX() + seatWidth;
                        }
                        if (seat.getY() + seatHeight > maxY) {
                            maxY = seat.getY() + seatHeight;
                        }
                    }
                }
            }
            // Worked example: seats spanning x 0..400 and y 0..200, horizontal padding 20, top 30,
            // bottom 10, canvas 1080x480. Width ratio = 1080/440 ≈ 2.45 and height ratio = 480/240
            // = 2.0.
            widthScaleRatio = canvas.getWidth() / (float) (maxX - minX + (2 * horizontalPadding));
            heightScaleRatio = canvas.getHeight() / (float) (maxY - minY + bottomPadding + topPadding);


            // Height limits the scale, so the plan gets centered horizontally
            boolean requiresUpscaling = heightScaleRatio < widthScaleRatio;

            // In the example the height ratio 2.0 is smaller, so scale = 2.0.
            scale = (requiresUpscaling) ? heightScaleRatio : widthScaleRatio;
            // Example: (0 - 20) * 2 = -40, so the leftmost seat would start 40 px in.
            offsetX = (int) ((minX - horizontalPadding) * scale);
            if (requiresUpscaling) {
                // Example: (1080 - 40 - 800) / 2 = 120, so offsetX becomes -160 and the 800 px
                // wide plan is drawn from x 160 to 960. The int cast happens before the division
                // by 2.
                offsetX -= (int) (canvas.getWidth() - (2 * horizontalPadding) - (maxX - minX) * scale) / 2;
            }
            // Example: (0 - 30) * 2 = -60, so the top row is drawn at y 60.
            offsetY = (int) ((minY - topPadding) * scale);
            seatDrawWidth = (int) Math.floor(seatWidth * scale);
            seatDrawHeight = (int) Math.floor(seatHeight * scale);
            layoutComputed = true;
        }

        paint.setStrokeWidth(2);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_a85));
        // A thin bar that stands for the screen, from y 16 to 24, inset by twice the horizontal
        // padding on each side.
        canvas.drawRect(horizontalPadding * 2, 16f, canvas.getWidth() - (horizontalPadding * 2), 24f, paint);


        for (SeatBlock block : seatPlan.getBlocks()) {
            for (SeatRow row : block.getRows()) {
                for (Seat seat : row.getSeats()) {
                    Drawable drawable = getSeatDrawable(seat);
                    // Uses the same mapping as the hit test in onTouchEvent. Changing one without
                    // the other puts taps and images out of line.
                    drawable.setBounds(
                            Math.round(seat.getX() * scale) - offsetX,
                            Math.round(seat.getY() * scale) - offsetY,
                            Math.round(seat.getX() * scale + seatDrawWidth) - offsetX,
                            Math.round(seat.getY() * scale + seatDrawHeight) - offsetY
                    );
                    drawable.draw(canvas);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Wrap the height around the seat plan once its bounds are known
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        if (minY < height) {
            int viewHeight = (maxY - minY) + 16 + 24;
            setMeasuredDimension(getMeasuredWidth(), viewHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchUpX = event.getX();
        float touchUpY = event.getY();
        // Computed before the switch, so on ACTION_UP it measures how far the finger moved since
        // the stored down point.
        float dist = (float) Math.hypot(touchUpX - touchDownX,
                touchUpY - touchDownY);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getPointerCount() == 1) {
                    touchDownX = touchUpX;
                    touchDownY = touchUpY;
                    // Returning true on the down event is what makes the view receive the matching
                    // ACTION_UP.
                    return true;
                }
                // A down event with more than one pointer falls through to the tap check below,
                // using the old down point.
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return super.onTouchEvent(event);
        }

        // Movement under 30 px counts as a tap. For example, a 3-4-5 move of 30 px in total is not
        // a tap.
        if (dist < 30) {
            float x = event.getX();
            float y = event.getY();
            boolean clickedSeat = false;
            // A zero-size rect at the touch point. Rect.intersect only reports a hit when the
            // point lies strictly inside a seat's bounds, so a tap on an exact edge misses.
            Rect clickRect = new Rect(Math.round(x), Math.round(y), Math.round(x), Math.round(y));
            if (seatPlan != null) {
                for (SeatBlock block : seatPlan.getBlocks()) {
                    for (SeatRow row : block.getRows()) {
                        for (Seat seat : row.getSeats()) {
                            // Only AVAILABLE seats can be hit. Taps on reserved, selected or
                            // unavailable seats find nothing.
                            if (seat.getState() != Seat.SeatState.AVAILABLE) {
                                continue;
                            }
                            Rect seatRect = new Rect(
                                    Math.round((seat.getX() * scale) - offsetX),
                                    Math.round((seat.getY() * scale)) - offsetY,
                                    Math.round((seat.getX() * scale + seatDrawWidth) - offsetX),
                                    Math.round(seat.getY() * scale + seatDrawHeight) - offsetY
                            );
                            // On a hit, intersect overwrites clickRect with the overlap. The three
                            // breaks stop the scan at the first hit, so the changed rect is never
                            // used again.
                            if (clickRect.intersect(seatRect)) {
                                if (selectionListener != null) {
                                    selectionListener.onSeatSelected(seat);
                                }
                                clickedSeat = true;
                            }
                            if (clickedSeat) {
                                break;
                            }
                        }
                        if (clickedSeat) {
                            break;
                        }
                    }
                    if (clickedSeat) {
                        break;
                    }
                }
            }
        }
        // The result comes from View's default handling even after a seat was selected.
        return super.onTouchEvent(event);
    }

    /**
     * Clearing layoutComputed makes the next onDraw recompute the bounds and scale for the new
     * plan. invalidate schedules that draw.
     */
    public void setSeatPlan(TransactionSeatPlan seatPlan) {
        this.seatPlan = seatPlan;
        layoutComputed = false;
        invalidate();
    }

    public void setSeatSelectionListener(SeatSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Receives the seat the user tapped. Only seats in the AVAILABLE state are ever passed.
     */
    public interface SeatSelectionListener {

        void onSeatSelected(Seat seat);

    }

}
