/*
 * Extends the content-fragment binding for CinemaOverviewFragment by adding one required drawer
 * layout. The parent binds the inherited fields first. unbind nulls the drawer, then calls the
 * parent's unbind, and a repeated call throws.
 */
package net.cytenix.Pathe2.cinema;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.home.ContentFragment_ViewBinding;

public final class CinemaOverviewFragment_ViewBinding extends ContentFragment_ViewBinding {
  private CinemaOverviewFragment target;

  public CinemaOverviewFragment_ViewBinding(CinemaOverviewFragment target, View source) {
    // The parent binds its fields before this class binds the drawer.
    super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    CinemaOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;

    super.unbind();
  }
}
