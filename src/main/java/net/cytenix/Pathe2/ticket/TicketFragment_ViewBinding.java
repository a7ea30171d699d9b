/*
 * Sets TicketFragment's drawer layout field from the root view on top of the base content
 * bindings, and clears it again in unbind.
 */
package net.cytenix.Pathe2.ticket;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.home.ContentFragment_ViewBinding;

/**
 * Ticket fragment view binding.
 */
public class TicketFragment_ViewBinding extends ContentFragment_ViewBinding {
  private TicketFragment target;

  public TicketFragment_ViewBinding(TicketFragment fragment, View view) {
    super(fragment, view);
    this.target = fragment;

    // findRequiredViewAsType throws if the layout has no drawerLayout view.
    fragment._drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawerLayout, "field '_drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    TicketFragment fragment = this.target;
    if (fragment == null) {
      // A second unbind throws, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      fragment._drawerLayout = null;
      super.unbind();
    }
  }
}
