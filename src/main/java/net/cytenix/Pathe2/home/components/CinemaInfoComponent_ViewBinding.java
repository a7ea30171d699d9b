/*
 * Looks up the tab layout and recycler view in the source view and stores them on the component's
 * fields, then nulls those fields again on unbind. The component's constructor binds first, and
 * its bind method then reads both fields, so they must be set before any bind.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.R;

public class CinemaInfoComponent_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind, so null here marks an instance that is already
   * unbound.
   */
  private CinemaInfoComponent target;
  
  public CinemaInfoComponent_ViewBinding(CinemaInfoComponent target, View source) {
    this.target = target;
    
    // Both views are required, and the lookup also checks their types.
    target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field '_tabLayout'", TabLayout.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind() {
    CinemaInfoComponent target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target._tabLayout = null;
    target._recyclerView = null;
  }
}
