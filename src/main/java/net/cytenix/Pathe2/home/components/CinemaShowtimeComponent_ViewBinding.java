/*
 * Stores the days and schedule recycler views from the source view on the component's fields, and
 * clears both on unbind. The component's bind reads both views, and unbind leaves them null. No
 * click listeners are set, so there is nothing else to release.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class CinemaShowtimeComponent_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is how a repeated unbind is detected.
   */
  private CinemaShowtimeComponent target;
  
  public CinemaShowtimeComponent_ViewBinding(CinemaShowtimeComponent target, View source) {
    this.target = target;
    
    // Both recycler views are required, and the lookup checks their type.
    target._daysRecyclerView = Utils.findRequiredViewAsType(source, R.id.daysRecyclerView, "field '_daysRecyclerView'", RecyclerView.class);
    target._scheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.scheduleRecyclerView, "field '_scheduleRecyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind() {
    CinemaShowtimeComponent target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target._daysRecyclerView = null;
    target._scheduleRecyclerView = null;
  }
}
