/*
 * A read-only seat plan view that ignores touches and draws every seat with preview drawables
 * chosen by its type and state.
 */
package net.cytenix.Pathe2.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Seat;

public class SeatPlanPreview extends SeatPlanView {

  public SeatPlanPreview(Context context) {
    super(context);
  }

  public SeatPlanPreview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false leaves every touch unhandled, so no seat can be selected and the event goes
    // on to the parent views.
    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean performClick() {
    return false;
  }

  @Override
  protected Drawable getSeatDrawable(Seat seat) {
    int drawableRes = R.drawable.seat_preview_available;
    // Labelled types are matched first even though default is written first, so default covers
    // every other type. For example, a WHEELCHAIR seat in state RESERVED gets
    // wheelchair_preview_not_available, and in any other state it gets
    // wheelchair_preview_available. An ordinary seat in state UNAVAILABLE gets
    // seat_preview_not_available.
    switch (seat.getType()) {
      default:
        // Only the three blocked states change the drawable; any other state keeps the initial
        // seat_preview_available.
        switch (seat.getState()) {
          case RESERVED:
          case RESERVED_FOR_USER:
          case UNAVAILABLE:
            drawableRes = R.drawable.seat_preview_not_available;
            break;
        }
        break;
      case SOFA_RIGHT_SEAT:
        switch (seat.getState()) {
          case RESERVED:
          case RESERVED_FOR_USER:
          case UNAVAILABLE:
            drawableRes = R.drawable.seat_love_right_preview_not_available;
            break;
          default:
            drawableRes = R.drawable.seat_love_right_preview_available;
            break;
        }
        break;
      case SOFA_LEFT_SEAT:
        switch (seat.getState()) {
          case RESERVED:
          case RESERVED_FOR_USER:
          case UNAVAILABLE:
            drawableRes = R.drawable.seat_love_left_preview_not_available;
            break;
          default:
            drawableRes = R.drawable.seat_love_left_preview_available;
            break;
        }
        break;
      case WHEELCHAIR:
        switch (seat.getState()) {
          case RESERVED:
          case RESERVED_FOR_USER:
          case UNAVAILABLE:
            drawableRes = R.drawable.wheelchair_preview_not_available;
            break;
          default:
            drawableRes = R.drawable.wheelchair_preview_available;
            break;
        }
        break;
    }

    return ContextCompat.getDrawable(getContext(), drawableRes);
  }
}
