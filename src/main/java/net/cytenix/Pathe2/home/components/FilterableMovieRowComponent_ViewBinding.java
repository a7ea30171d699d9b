/*
 * Assigns the tab layout and recycler view from the source view to the row component, and nulls
 * them on unbind. The row's constructor configures the recycler view right after binding, so both
 * lookups must succeed first. A missing view makes the lookup throw rather than leave a null.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.R;

public class FilterableMovieRowComponent_ViewBinding implements Unbinder {
  private FilterableMovieRowComponent target;
  
  public FilterableMovieRowComponent_ViewBinding(FilterableMovieRowComponent target, View source) {
    this.target = target;
    
    // Both views are required, and the lookup checks their type.
    target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field '_tabLayout'", TabLayout.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind() {
    FilterableMovieRowComponent target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any later call.
    this.target = null;
    
    target._tabLayout = null;
    target._recyclerView = null;
  }
}
