/*
 * Binds the seat plan view to the fragment's field and clears it on unbind; a second unbind
 * throws.
 */
package net.cytenix.Pathe2.ticket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class SeatPlanFragment_ViewBinding implements Unbinder {
  private SeatPlanFragment seatPlanFragment;

  public SeatPlanFragment_ViewBinding(SeatPlanFragment target, View source) {
    this.seatPlanFragment = target;

    // Throws at bind time if the layout lacks seatPlanView or that view is not a SeatPlanView.
    target._seatPlanView = Utils.findRequiredViewAsType(source, R.id.seatPlanView, "field '_seatPlanView'", SeatPlanView.class);
  }

  @Override
  public void unbind() {
    SeatPlanFragment target = this.seatPlanFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.seatPlanFragment = null;

    target._seatPlanView = null;
  }
}
