/*
 * Binds a schedule button holder's start time, end time and tag label text views. Taps and long
 * presses on its button view are routed to the holder's onClick and onLongClick. unbind nulls the
 * three fields, removes both listeners and drops the button reference. It throws if it runs a
 * second time.
 */
package net.cytenix.Pathe2.showtime.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class ScheduleButtonViewHolder_ViewBinding implements Unbinder {
  private ScheduleButtonViewHolder target;

  private View buttonView;

  public ScheduleButtonViewHolder_ViewBinding(final ScheduleButtonViewHolder target, View source) {
    this.target = target;

    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTimeTextView'", TextView.class);
    target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTimeTextView'", TextView.class);
    target.tagLabel = Utils.findRequiredViewAsType(source, R.id.tagLabel, "field 'tagLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick' and method 'onLongClick'");
    buttonView = view;
    // Only taps go through the debouncing listener. Long presses are passed straight through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value tells Android whether the long press was consumed. Returning
        // true stops a normal click from firing when the finger lifts.
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTextView = null;
    target.endTimeTextView = null;
    target.tagLabel = null;

    buttonView.setOnClickListener(null);
    // The click and long-click listeners are set separately, so each has to be cleared, or the
    // long-click listener would still reference the holder.
    buttonView.setOnLongClickListener(null);
    buttonView = null;
  }
}
