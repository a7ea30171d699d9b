/*
 * Connects TicketListComponent to its layout by looking up the required RecyclerView by id and
 * assigning it to the component's field; unbind clears it once and throws if called again.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TicketListComponent_ViewBinding implements Unbinder {
  private TicketListComponent target;

  public TicketListComponent_ViewBinding(TicketListComponent target, View source) {
    this.target = target;

    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketListComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
  }
}
