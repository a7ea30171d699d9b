/*
 * Connects a FilterableCinemaListComponent to its layout. The constructor fills the component's
 * recycler view, tab layout, no-favorites text and action button fields by required id lookup. It
 * makes a debounced click on the action button call onActionButtonClicked. unbind may run only
 * once; it nulls those fields and detaches the click listener.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.R;

public final class FilterableCinemaListComponent_ViewBinding implements Unbinder {
  private FilterableCinemaListComponent target;
  
  /**
   * Kept so that unbind can remove the listener from the same view the constructor set it on.
   */
  private View viewActionButton;
  
  public FilterableCinemaListComponent_ViewBinding(final FilterableCinemaListComponent target,
      View source) {
    this.target = target;
    
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The no-favorites text is bound as a plain View, so no type check is made on it.
    target.noFavoritesText = Utils.findRequiredView(source, R.id.no_favorites_text, "field 'noFavoritesText'");
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'actionButton' and method 'onActionButtonClicked'");
    target.actionButton = Utils.findRequiredViewAsType(view, R.id.btn_action, "field 'actionButton'", Button.class);
    viewActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionButtonClicked();
      }
    });
  }
  
  @Override
  public void unbind() {
    FilterableCinemaListComponent target = this.target;
    // Throws on a second call, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.recyclerView = null;
    target.tabLayout = null;
    target.noFavoritesText = null;
    target.actionButton = null;
    
    viewActionButton.setOnClickListener(null);
    viewActionButton = null;
  }
}
